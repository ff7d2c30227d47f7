package com.taltevo.rest.activity;

/**
 * Maps byte codes to constants. Codes must stay unique, because fromCode returns the first match
 * in declaration order.
 */
public enum VideoSupportType {
    VIDEO_BOTH((byte) 0);

    private byte code;

    VideoSupportType(byte code) {
        this.code = code;
    }

    /**
     * The byte is boxed on each call, so callers receive a Byte.
     */
    public Byte getCode() {
        return code;
    }

    /**
     * Compares the unboxed byte against each constant. A null code or an unknown code such as 1
     * returns null; 0 returns VIDEO_BOTH.
     */
    public static VideoSupportType fromCode(Byte code) {
        if (code != null) {
            for (VideoSupportType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
