/*
 * Maps sex codes 1 and 2 to MALE and FEMALE with Chinese labels. No constant uses 0, so fromCode
 * returns null for 0, for null and for any other value.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentSexEnum {
    MALE((byte)1,"男"),
    FEMALE((byte)2,"女"),
    ;
    private byte code;
    private String name;

    ApartmentSexEnum(byte code){
        this.code = code;
    }

    ApartmentSexEnum(byte code, String name){
        this.code = code;
        this.name = name;
    }

    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentSexEnum fromCode(Byte code) {
        ApartmentSexEnum[] values = ApartmentSexEnum.values();
        if(code != null) {
            for (ApartmentSexEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
