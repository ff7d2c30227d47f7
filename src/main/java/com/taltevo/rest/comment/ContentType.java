package com.taltevo.rest.comment;

public enum ContentType {
    /**
     * There is only one constant, so fromCode returns AUDIO for 0 and null for every other byte.
     */
    AUDIO((byte) 0);

    private byte code;

    ContentType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ContentType fromCode(Byte code) {
        if (code != null) {
            for (ContentType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
