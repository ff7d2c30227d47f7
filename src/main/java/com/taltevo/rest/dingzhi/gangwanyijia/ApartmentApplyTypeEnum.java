/*
 * Maps applicant category codes 4, 5 and 6 to constants with Chinese names. fromCode scans
 * values() and returns the match, or null for null or any other code, such as 3.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentApplyTypeEnum {

    NEW_WORKER((byte)4,"新就业职工"),
    PROFESSIONAL((byte)5,"专业人才"),
    MIGRANT_WORKERS((byte)6,"异地务工人员"),
    ;
    private byte code;
    private String name;

    /**
     * This constructor leaves name null; every constant here passes a name, so getName is non-null
     * for all of them.
     */
    ApartmentApplyTypeEnum(byte code){
        this.code = code;
    }

    ApartmentApplyTypeEnum(byte code, String name){
        this.code = code;
        this.name = name;
    }
    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentApplyTypeEnum fromCode(Byte code) {
        ApartmentApplyTypeEnum[] values = ApartmentApplyTypeEnum.values();
        if(code != null) {
            for (ApartmentApplyTypeEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
