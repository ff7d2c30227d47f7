package com.taltevo.rest.launchpadbase;

public enum IndexType {
    APPLICATION((byte) 0), CONTAINER((byte) 1), ME((byte) 2), MESSAGE((byte) 3);

    private byte code;

    IndexType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares byte values, so any Byte from 0 to 3 matches. Null or any other value returns null.
     */
    public static IndexType fromCode(Byte code) {
        if (code != null) {
            for (IndexType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
