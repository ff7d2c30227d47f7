package com.taltevo.android.user.account.config;

/**
 * Types of the entries of the personal center (PersonalCenterSettingDTO.type).
 */
public enum AccountConfigType {
    /**
     * These are the server's type values. Keep them unique, since fromCode returns the first
     * match.
     */
    MEMBER_LEVEL((byte) 1),
    POINT((byte) 2),
    COUPON((byte) 3),
    ORDER((byte) 4),
    INVOICE((byte) 5),
    MY_APPLY((byte) 6),
    MY_ADDRESS((byte) 7),
    SETTING((byte) 8),
    DEVELOP((byte) 9);

    private byte code;

    AccountConfigType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null, never an exception; comparing the result with == is then
     * false.
     */
    public static AccountConfigType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AccountConfigType type : AccountConfigType.values()) {
            if (type.code == code.byteValue()) {
                return type;
            }
        }
        return null;
    }
}
