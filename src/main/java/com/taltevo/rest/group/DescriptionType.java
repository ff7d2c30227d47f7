package com.taltevo.rest.group;

public enum DescriptionType {
    /**
     * With a single constant, fromCode returns TEXT for 0 and null for every other byte.
     */
    TEXT((byte) 0);

    private byte code;

    DescriptionType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DescriptionType fromCode(Byte code) {
        if (code != null) {
            for (DescriptionType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
