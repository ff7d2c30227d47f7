/*
 * Maps identity document codes to constants: 10 for identity card, 20 for ordinary passport and 14
 * for the Hong Kong and Macao pass. The codes are not in declaration order, so fromCode matches by
 * value rather than ordinal, returning null for null or unknown codes.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentCardTypeEnum {

    IDENTITY_CARD((byte)10,"身份证"),
    NORMAL_PASSPORT((byte)20,"普通护照"),
    HONGKONG_MACAO_PASSPORT((byte)14,"港澳通行证"),
    ;
    private byte code;
    private String name;

    ApartmentCardTypeEnum(byte code){
        this.code = code;
    }

    ApartmentCardTypeEnum(byte code, String name){
        this.code = code;
        this.name = name;
    }
    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentCardTypeEnum fromCode(Byte code) {
        ApartmentCardTypeEnum[] values = ApartmentCardTypeEnum.values();
        if(code != null) {
            for (ApartmentCardTypeEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
