/*
 * Lists apartment layouts, each with a byte code and a Chinese label, and maps either form back to
 * a constant. Lookup by code returns null when nothing matches. Lookup by label falls back to
 * ERRORSTYPE, so parsing a label never yields null.
 */
package com.taltevo.rest.address;

/**
 *<ul>
 * <li>INDEPENDENT_ROOM:独立开间</li>
 * <li>THREE_ROOMS_TWO_HALLS:三室两厅</li>
 * <li>THREE_ROOMS_ONE_HALL:三室一厅</li>
 * <li>TWO_ROOMS_TWO_HALLS:两室两厅</li>
 * <li>TWO_ROOMS_ONE_HALL:两室一厅</li>
 * <li>ONE_ROOM_ONE_HALL:一室一厅</li>
 * <li>ONE_ROOM_ONE_BATHROOM:一室一卫</li>
 *</ul>
 * */
public enum AddressHouseTypeEnum {

    /**
     * Code -1 is the fallback from fromDesc for null, empty or unknown labels. Its own label is
     * also searchable, so fromDesc of that exact text returns it too.
     */
    ERRORSTYPE((byte)-1,"无效类型"),
    INDEPENDENT_ROOM((byte)0,"独立开间"),
    THREE_ROOMS_TWO_HALLS((byte)1,"三室两厅"),
    THREE_ROOMS_ONE_HALL((byte)2,"三室一厅"),
    TWO_ROOMS_TWO_HALLS((byte)3,"两室两厅"),
    TWO_ROOMS_ONE_HALL((byte)4,"两室一厅"),
    ONE_ROOM_ONE_HALL((byte)5,"一室一厅"),
    ONE_ROOM_ONE_BATHROOM((byte)6,"一室一卫");

    private byte code;

    private String desc;

    AddressHouseTypeEnum(byte code,String desc){
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static AddressHouseTypeEnum fromCode(Byte code){
        if (code != null) {
            for (AddressHouseTypeEnum ahte : values()) {
                // The Byte is unboxed, so this compares values. For example, a Byte of 3 yields
                // TWO_ROOMS_TWO_HALLS, and -1 yields ERRORSTYPE.
                if (ahte.code == code) {
                    return ahte;
                }
            }
        }
        return null;
    }

    /**
     * Matches the label exactly and case-sensitively with no trimming, so a label with surrounding
     * spaces falls through to ERRORSTYPE.
     */
    public static AddressHouseTypeEnum fromDesc(java.lang.String houseTypeStr){
        if (houseTypeStr != null && !houseTypeStr.isEmpty()) {
            for (AddressHouseTypeEnum ahte : values()) {
                if (ahte.desc.equals(houseTypeStr)) {
                    return ahte;
                }
            }
        }
        return ERRORSTYPE;
    }
}
