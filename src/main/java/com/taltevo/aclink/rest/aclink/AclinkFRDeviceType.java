package com.taltevo.aclink.rest.aclink;

public enum AclinkFRDeviceType {
    DOOR_ACCESS((byte)0),
    PAD((byte)1),
    CAMERA((byte)2);
    
    private Byte code;
    AclinkFRDeviceType(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return this.code;
    }
    
    /**
     * Compares the constant's code to the argument, so a null argument returns null instead of
     * throwing.
     */
    public static AclinkFRDeviceType fromCode(Byte code) {
        AclinkFRDeviceType[] values = AclinkFRDeviceType.values();
        for(AclinkFRDeviceType value : values) {
            if(value.getCode().equals(code)) {
                return value;
            }}
        return null;
    }
}
