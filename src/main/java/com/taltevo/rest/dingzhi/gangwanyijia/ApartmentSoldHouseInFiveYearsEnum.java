/*
 * Encodes whether a house was sold in the last five years as three codes: 1 for yes with more than
 * 15 square metres per person, 2 for yes with at most 15, and 3 for no. fromCode returns the
 * matching constant, or null for null or other codes.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentSoldHouseInFiveYearsEnum {

    OVER_15_SQUARE_METER((byte)1,"是且人均超15㎡"),
    BELOW_15_SQUARE_METER((byte)2,"是但人均不超过15㎡"),
    NONE((byte)3,"否"),
    ;
    private byte code;
    private String name;

    ApartmentSoldHouseInFiveYearsEnum(byte code){
        this.code = code;
    }

    ApartmentSoldHouseInFiveYearsEnum(byte code, String name){
        this.code = code;
        this.name = name;
    }

    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentSoldHouseInFiveYearsEnum fromCode(Byte code) {
        ApartmentSoldHouseInFiveYearsEnum[] values = ApartmentSoldHouseInFiveYearsEnum.values();
        if(code != null) {
            for (ApartmentSoldHouseInFiveYearsEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
