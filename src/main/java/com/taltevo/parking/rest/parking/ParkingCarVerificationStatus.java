package com.taltevo.parking.rest.parking;

/**
 * The codes start at 1, so a byte of 0 or any unlisted value has no matching constant.
 */
public enum ParkingCarVerificationStatus {
    AUDITING((byte) 1),
    SUCCEED((byte) 2);

    private byte code;

    private ParkingCarVerificationStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns null both for a null argument and for an unknown code, so callers cannot tell the
     * two cases apart. The scan is linear over values().
     */
    public static ParkingCarVerificationStatus fromCode(Byte code) {
        // Without this check, code.byteValue() would throw NullPointerException.
        if (code == null) {
            return null;
        }
        for (ParkingCarVerificationStatus t : ParkingCarVerificationStatus.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
