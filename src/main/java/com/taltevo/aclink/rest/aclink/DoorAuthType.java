package com.taltevo.aclink.rest.aclink;

public enum DoorAuthType {
    FOREVER((byte) 0),
    TEMPERATE((byte) 1),
    LINGLING_VISITOR((byte) 2);

    private byte code;

    private DoorAuthType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns null both for a null code and for a code no constant carries, so callers must check
     * the result.
     */
    public static DoorAuthType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DoorAuthType t : DoorAuthType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
