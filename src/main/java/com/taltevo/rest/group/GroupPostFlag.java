package com.taltevo.rest.group;

public enum GroupPostFlag {
    /**
     * This is the only constant, so fromCode returns null for every code except 0.
     */
    ALL((byte) 0);

    private byte code;

    GroupPostFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GroupPostFlag fromCode(Byte code) {
        if (code != null) {
            for (GroupPostFlag c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
