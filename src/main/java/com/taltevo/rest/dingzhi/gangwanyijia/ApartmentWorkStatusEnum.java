/*
 * Maps employment status codes 1 to 6 to constants with Chinese labels, from enterprise employment
 * through retirement and public institutions to a final OTHERS bucket. fromCode compares the
 * unboxed Byte against each code and returns the first match, or null when the code is null or
 * outside 1 to 6.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentWorkStatusEnum {

    ENTERPRISE((byte)1,"企业"),
    INDIVIDUAL_BUSINESS((byte)2,"个体工商户"),
    FLEXIBLE_EMPLOYMENT((byte)3,"灵活就业"),
    RETIRED((byte)4,"退休"),
    AGENCIES_AND_INSTITUTIONS((byte)5,"机关事业单位"),
    OTHERS((byte)6,"其它"),
    ;
    private byte code;
    private String name;

    ApartmentWorkStatusEnum(byte code){
        this.code = code;
    }

    ApartmentWorkStatusEnum(byte code, String name){
        this.code = code;
        this.name = name;
    }
    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentWorkStatusEnum fromCode(Byte code) {
        ApartmentWorkStatusEnum[] values = ApartmentWorkStatusEnum.values();
        if(code != null) {
            for (ApartmentWorkStatusEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
