package com.taltevo.rest.statistics.event;

public enum StatLogUploadStrategy {
    IMMEDIATELY((byte) 1),
    INTERVAL((byte) 2),
    TIMES_PER_DAY((byte) 3);

    private Byte code;

    StatLogUploadStrategy(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Codes 1 to 3 map in declaration order; null, 0 or 4 return null.
     */
    public static StatLogUploadStrategy fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (StatLogUploadStrategy value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
