package com.taltevo.parking.rest.parking;

public enum ParkingCarVerificationType {
    AUTHORIZED((byte) 1);

    private byte code;

    private ParkingCarVerificationType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns null for a null argument and for any code other than 1, which is the only code
     * defined.
     */
    public static ParkingCarVerificationType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingCarVerificationType t : ParkingCarVerificationType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
