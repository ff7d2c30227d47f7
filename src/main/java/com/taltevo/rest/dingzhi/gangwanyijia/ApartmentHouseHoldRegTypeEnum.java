/*
 * Distinguishes household registration: 0 for registration outside Zhuhai and 1 for Zhuhai, each
 * with a Chinese label. fromCode returns the matching constant for a Byte and null for null or any
 * other value, so 2 yields null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentHouseHoldRegTypeEnum {

    NOT_ZHUHAI((byte)0,"非珠海户籍"),
    ZHUHAI((byte)1,"珠海户籍"),
    ;
    private byte code;
    private String name;

    ApartmentHouseHoldRegTypeEnum(byte code){
        this.code = code;
    }

    ApartmentHouseHoldRegTypeEnum(byte code, String name){
        this.code = code;
        this.name = name;
    }

    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentHouseHoldRegTypeEnum fromCode(Byte code) {
        ApartmentHouseHoldRegTypeEnum[] values = ApartmentHouseHoldRegTypeEnum.values();
        if(code != null) {
            for (ApartmentHouseHoldRegTypeEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
