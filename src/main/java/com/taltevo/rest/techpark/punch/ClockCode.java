package com.taltevo.rest.techpark.punch;

public enum ClockCode {
    /**
     * Only code 0 is defined, so fromCode returns null for every other non-null value.
     */
    SUCESS((byte) 0);

    private byte code;

    ClockCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ClockCode fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ClockCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
