package com.taltevo.parking.rest.parking;

/**
 * Parking home functions; the code is the 1-based position of the function's title and icon in
 * ParkRouterView.
 */
public enum ParkingFunctionEnum {
    /**
     * The codes 1 to 7 double as list positions. Inserting a function in the middle would shift
     * every later code, so add new ones at the end.
     */
    APPLY_CARD((byte) 1),
    INVOICE((byte) 2),
    RECHARGE_FOR_OTHERS((byte) 3),
    SEARCH_CAR((byte) 4),
    LOCK_CAR((byte) 5),
    VIP_RESERVATION((byte) 6),
    USER_INSTRUCTIONS((byte) 7);

    private byte code;

    private ParkingFunctionEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * A null argument, or any code outside 1 to 7, gives null.
     */
    public static ParkingFunctionEnum fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingFunctionEnum t : ParkingFunctionEnum.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
