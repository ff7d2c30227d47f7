package com.taltevo.rest.rentalv2;

/**
 * Codes 0 to 4 run from HOUR to MONTH in declaration order. fromCode matches on the code, so
 * reordering constants changes nothing, while changing a code changes what a byte maps to.
 */
public enum RentalType {
    HOUR((byte) 0),
    HALFDAY((byte) 1),
    DAY((byte) 2),
    WEEK((byte) 3),
    MONTH((byte) 4);

    private Byte code;

    RentalType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or any byte outside 0 to 4 gives null.
     */
    public static RentalType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (RentalType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
