package com.taltevo.parking.rest.parking;

/**
 * IMAGE (1) is the only constant. fromCode returns null for null and for every other byte, and
 * each call scans a fresh values() array.
 */
public enum ParkingContentType {
    IMAGE((byte) 1);

    private byte code;

    private ParkingContentType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ParkingContentType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingContentType t : ParkingContentType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
