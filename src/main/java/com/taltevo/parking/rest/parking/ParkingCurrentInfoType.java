package com.taltevo.parking.rest.parking;

/**
 * Two kinds of live figure, FREE_PLACE (1) and CAR_NUM (2). fromCode returns null for null and for
 * any other code.
 */
public enum ParkingCurrentInfoType {
    FREE_PLACE((byte) 1),
    CAR_NUM((byte) 2);

    private byte code;

    private ParkingCurrentInfoType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ParkingCurrentInfoType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingCurrentInfoType t : ParkingCurrentInfoType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
