package com.taltevo.aclink.rest.aclink;

public enum AclinkFirmwareType {
	ZUOLIN("zuolin");
	
	private String code;
 
    private AclinkFirmwareType(String code) {
        this.code = code;
    }
 
    public String getCode() {
        return this.code;
    }
    
    /**
     * Case-sensitive match on "zuolin"; null or anything else returns null.
     */
    public static AclinkFirmwareType fromCode(String code) {
        AclinkFirmwareType[] values = AclinkFirmwareType.values();
        for(AclinkFirmwareType value : values) {
            if(value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
