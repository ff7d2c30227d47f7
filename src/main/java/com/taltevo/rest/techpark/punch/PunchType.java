package com.taltevo.rest.techpark.punch;

/**
 * Codes run from 0 to 7 without gaps. fromCode returns null for any other value, and for null.
 */
public enum PunchType {
    ON_DUTY((byte) 0),
    OFF_DUTY((byte) 1),
    FINISH((byte) 2),
    NOT_WORKTIME((byte) 3),
    OVERTIME_ON_DUTY((byte) 4),
    OVERTIME_OFF_DUTY((byte) 5),
    NOT_WORKDAY((byte) 6),
    MEIPAIBAN((byte) 7);

    private byte code;

    PunchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static PunchType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PunchType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
