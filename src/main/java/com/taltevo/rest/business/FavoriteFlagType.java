package com.taltevo.rest.business;

public enum FavoriteFlagType {
    CANCEL_FAVORITE((byte) 0), FAVORITE((byte) 1);

    private byte code;

    FavoriteFlagType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Matches on the byte value. Returns null for a null code or for any byte other than 0 and 1.
     */
    public static FavoriteFlagType fromCode(Byte code) {
        if (code != null) {
            for (FavoriteFlagType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
