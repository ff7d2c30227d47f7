package com.taltevo.rest.techpark.punch;

public enum ApprovalStatus {
    NORMAL((byte) 0),
    BELATE((byte) 1),
    LEAVEEARLY((byte) 2),
    UNPUNCH((byte) 3),
    BLANDLE((byte) 4),
    ABSENCE((byte) 5),
    SICK((byte) 6),
    EXCHANGE((byte) 7),
    OUTWORK((byte) 8),
    OVERTIME((byte) 9),
    HALFABSENCE((byte) 10),
    HALFSICK((byte) 11),
    HALFEXCHANGE((byte) 12),
    HALFOUTWORK((byte) 13);

    private byte code;

    ApprovalStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ApprovalStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ApprovalStatus value : values()) {
            // code is unboxed before the comparison, so the lookup matches by value and not by
            // Byte identity.
            if (value.code == code) {
                return value;
            }
        }
        // An unknown code yields null rather than an exception, the same result as a null input.
        return null;
    }
}
