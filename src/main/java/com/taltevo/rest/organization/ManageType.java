package com.taltevo.rest.organization;

public enum ManageType {
    NONE((byte) 0),
    ENTERPRISE((byte) 1);

    private Byte code;

    ManageType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null both for a null code and for a code with no constant, such as 2. Callers must
     * check for null.
     */
    public static ManageType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ManageType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
