package com.taltevo.parking.rest.parking;

/**
 * Card states, codes 1 to 3. fromCode matches on the code, not the ordinal, so codes must stay
 * unique.
 */
public enum ParkingCardStatus {
    NORMAL((byte) 1),
    EXPIRED((byte) 2),
    SUPPORT_EXPIRED_RECHARGE((byte) 3);

    private byte code;

    private ParkingCardStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * A null argument, or any code other than 1, 2 or 3, yields null.
     */
    public static ParkingCardStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingCardStatus t : ParkingCardStatus.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
