package com.taltevo.rest.user;

public enum UserLikeType {
    NONE((byte) 0),
    LIKE((byte) 1);

    private Byte code;

    UserLikeType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Byte.equals compares by value, so any Byte 0 or 1 matches. Null or any other value gives
     * null.
     */
    public static UserLikeType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (UserLikeType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
