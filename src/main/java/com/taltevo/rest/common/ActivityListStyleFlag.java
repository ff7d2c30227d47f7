package com.taltevo.rest.common;

public enum ActivityListStyleFlag {
    ZUOLIN_COMMON((byte) 0), OFFICEASY_CUSTOM((byte) 1);

    private byte code;

    ActivityListStyleFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for any byte other than 0 and 1, so callers must handle
     * null.
     */
    public static ActivityListStyleFlag fromCode(Byte code) {
        if (code != null) {
            for (ActivityListStyleFlag c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
