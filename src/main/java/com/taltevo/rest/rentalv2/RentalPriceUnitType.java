/*
 * Names the pricing unit for a rental, half hour or hour, as a byte code that can be looked up
 * again.
 */
package com.taltevo.rest.rentalv2;

public enum RentalPriceUnitType {

    HALF_HOUR((byte)0),
    HOUR((byte)1);

    private byte code;

    RentalPriceUnitType(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * A null returns null before unboxing; otherwise (byte)1 matches HOUR and any unmatched value
     * returns null.
     */
    public static RentalPriceUnitType fromCode(Byte code) {
        if(code != null) {
            for(RentalPriceUnitType type : RentalPriceUnitType.values()) {
                if(code.byteValue() == type.getCode()) {
                    return type;
                }
            }
        }

        return null;
    }
}
