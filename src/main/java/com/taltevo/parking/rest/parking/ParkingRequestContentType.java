package com.taltevo.parking.rest.parking;

/**
 * TRAVEL_LICENSE (1) is the only defined content type. fromCode returns null for null and for any
 * other code.
 */
public enum ParkingRequestContentType {
    TRAVEL_LICENSE((byte) 1);

    private byte code;

    private ParkingRequestContentType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ParkingRequestContentType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingRequestContentType t : ParkingRequestContentType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
