package com.taltevo.parking.rest.parking;

/**
 * COMMUNITY (1) is the only owner type. fromCode returns null for every other code and for null.
 */
public enum ParkingOwnerType {
    COMMUNITY((byte) 1);

    private byte code;

    private ParkingOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ParkingOwnerType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingOwnerType t : ParkingOwnerType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
