package com.taltevo.rest.user;

public enum AddressUserType {
    FAMILY((byte) 1),
    ORGANIZATION((byte) 2);

    private Byte code;

    AddressUserType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code instead of throwing. Codes are compared with equals,
     * so any Byte of equal value matches.
     */
    public static AddressUserType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AddressUserType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
