package com.taltevo.rest.flow;

public enum FlowUserSelectionType {
    MANAGER((byte) 0), POSITION((byte) 1);

    private byte code;

    FlowUserSelectionType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares byte values, not Byte identity; null or any code other than 0 and 1 returns null.
     */
    public static FlowUserSelectionType fromCode(Byte code) {
        if (code != null) {
            for (FlowUserSelectionType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
