package com.taltevo.rest.organization;

public enum OrganizationType {
    PM((byte) 1),
    ENTERPRISE((byte) 2);

    private Byte code;

    OrganizationType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Codes start at 1. Both 0 and null yield null, not a default constant.
     */
    public static OrganizationType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (OrganizationType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
