package com.taltevo.rest.group;

public enum GroupNameEmptyFlag {
    EMPTY((byte) 1), NO_EMPTY((byte) 0);

    private byte code;

    GroupNameEmptyFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for null or for any code other than 0 and 1, so callers must handle that case.
     */
    public static GroupNameEmptyFlag fromCode(Byte code) {
        if (code != null) {
            for (GroupNameEmptyFlag c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
