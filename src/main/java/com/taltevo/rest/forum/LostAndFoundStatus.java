package com.taltevo.rest.forum;

public enum LostAndFoundStatus {
    CLOSE((byte) 0), OPEN((byte) 1);

    private byte code;

    LostAndFoundStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or any byte other than 0 or 1. The comparison uses unboxed
     * values, never Byte references.
     */
    public static LostAndFoundStatus fromCode(Byte code) {
        if (code != null) {
            for (LostAndFoundStatus c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
