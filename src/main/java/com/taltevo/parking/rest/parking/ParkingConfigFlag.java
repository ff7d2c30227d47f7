package com.taltevo.parking.rest.parking;

/**
 * Only SUPPORT (1) is defined. fromCode returns null for 0 as well as for null, so callers cannot
 * tell the two apart.
 */
public enum ParkingConfigFlag {
    SUPPORT((byte) 1);

    private byte code;

    private ParkingConfigFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ParkingConfigFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingConfigFlag t : ParkingConfigFlag.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
