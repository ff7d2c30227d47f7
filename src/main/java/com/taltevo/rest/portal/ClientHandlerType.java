package com.taltevo.rest.portal;

public enum ClientHandlerType {
    NATIVE((byte) 0),
    OUTSIDE_URL((byte) 1),
    INSIDE_URL((byte) 2),
    OFFLINE_PACKAGE((byte) 3);

    private Byte code;

    ClientHandlerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Matches by value through Byte.equals; a null code and an unknown code both return null, so
     * callers must handle null.
     */
    public static ClientHandlerType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ClientHandlerType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
