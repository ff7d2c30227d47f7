package com.taltevo.rest.pmtask;

/**
 * Codes are fixed: CUSTOM is 0 and WAREHOUSE is 1. Stored Byte values depend on these numbers, so
 * reordering constants is harmless but changing codes is not.
 */
public enum MaterialSourceType {
    CUSTOM((byte) 0),
    WAREHOUSE((byte) 1);

    private Byte code;

    MaterialSourceType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan over both constants. A null input or any code other than 0 or 1 returns null.
     */
    public static MaterialSourceType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MaterialSourceType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
