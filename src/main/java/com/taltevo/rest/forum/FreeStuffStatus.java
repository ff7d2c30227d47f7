package com.taltevo.rest.forum;

public enum FreeStuffStatus {
    CLOSE((byte) 0), OPEN((byte) 1);

    private byte code;

    FreeStuffStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares byte values; null or any code but 0 and 1 yields null.
     */
    public static FreeStuffStatus fromCode(Byte code) {
        if (code != null) {
            for (FreeStuffStatus c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
