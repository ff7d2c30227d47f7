/*
 * Maps codes 1 to 15 to the family relationship of a co-applicant, each with a Chinese label, with
 * 15 as the catch-all OTHER. fromCode scans values() in order and returns the constant whose code
 * equals the Byte, so 13 gives SON_IN_LAW, and it returns null for null or any code outside 1 to
 * 15.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentCoRelationShipTypeEnum {

    WIFE((byte)1,"之妻"),
    HUSBAND((byte)2,"之夫"),
    SON((byte)3,"之子"),
    DAUGHTER((byte)4,"之女"),
    FATHER((byte)5,"之父"),
    MOTHER((byte)6,"之母"),
    FATHER_IN_LAW((byte)7,"之岳父"),
    MOTHER_IN_LAW((byte)8,"之岳母"),
    GRANDSON((byte)9,"之孙"),
    GRANDDAUGHTER((byte)10,"之孙女"),
    DAUGHTERS_SON((byte)11,"之外孙"),
    DAUGHTERS_DAUGHTER((byte)12,"之外孙女"),
    SON_IN_LAW((byte)13,"女婿"),
    DAUGHTER_IN_LAW((byte)14,"儿媳"),
    OTHER((byte)15,"其他")
    ;
    private byte code;
    private String name;

    ApartmentCoRelationShipTypeEnum(byte code){
        this.code = code;
    }

    ApartmentCoRelationShipTypeEnum(byte code, String name){
        this.code = code;
        this.name = name;
    }
    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentCoRelationShipTypeEnum fromCode(Byte code) {
        ApartmentCoRelationShipTypeEnum[] values = ApartmentCoRelationShipTypeEnum.values();
        if(code != null) {
            for (ApartmentCoRelationShipTypeEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
