package com.taltevo.parking.rest.parking;

/**
 * Lifecycle states of a card request, codes 1 to 6. fromCode matches the explicit code, not the
 * ordinal, so reordering constants is harmless but changing a code is not.
 */
public enum ParkingCardRequestStatus {
    INACTIVE((byte) 1),
    AUDITING((byte) 2),
    QUEUEING((byte) 3),
    PROCESSING((byte) 4),
    SUCCEED((byte) 5),
    OPENED((byte) 6);

    private byte code;

    private ParkingCardRequestStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns null both for a null argument and for an unknown code, so callers must handle null.
     */
    public static ParkingCardRequestStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingCardRequestStatus t : ParkingCardRequestStatus.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
