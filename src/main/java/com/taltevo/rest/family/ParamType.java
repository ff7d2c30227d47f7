package com.taltevo.rest.family;

public enum ParamType {
    /**
     * Code 0 is a valid value here, so null, not 0, is what marks an absent code.
     */
    FAMILY((byte) 0);

    private byte code;

    ParamType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParamType fromCode(Byte code) {
        if (code != null) {
            for (ParamType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
