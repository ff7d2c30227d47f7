package com.taltevo.rest.news;

public enum NewsTopFlag {
    NONE((byte) 0),
    TOP((byte) 1);

    private Byte code;

    NewsTopFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares Byte values: (byte) 1 gives TOP, (byte) 0 gives NONE, and other values give null.
     */
    public static NewsTopFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (NewsTopFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
