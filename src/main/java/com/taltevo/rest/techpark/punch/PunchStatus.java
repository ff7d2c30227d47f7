package com.taltevo.rest.techpark.punch;

/**
 * Codes 0 to 4 and their names are the same as in ApprovalStatus. From 5 upward the two enums give
 * the same code different meanings.
 */
public enum PunchStatus {
    NORMAL((byte) 0),
    BELATE((byte) 1),
    LEAVEEARLY((byte) 2),
    UNPUNCH((byte) 3),
    BLANDLE((byte) 4),
    FORGOT_ON_DUTY((byte) 5),
    FORGOT_OFF_DUTY((byte) 6),
    BELATE_AND_FORGOT((byte) 7),
    NOTWORKDAY((byte) 8),
    RESIGNED((byte) 9),
    NONENTRY((byte) 10);

    private byte code;

    PunchStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static PunchStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PunchStatus value : values()) {
            // Compares by value after unboxing. Unknown codes and null input both give null.
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
