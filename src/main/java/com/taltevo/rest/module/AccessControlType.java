package com.taltevo.rest.module;

public enum AccessControlType {
    ALL((byte) 0),
    LOGON((byte) 1),
    AUTH((byte) 2);

    private Byte code;

    AccessControlType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares by Byte value: (byte) 2 gives AUTH, while 3 or null gives null.
     */
    public static AccessControlType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AccessControlType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
