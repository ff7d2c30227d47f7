/*
 * Two export task kinds, each tied to a byte code, with fromCode mapping a nullable Byte back to
 * its constant.
 */
package com.taltevo.rest.address;

/**
 *<ul>
 * <li>ADDRESS_IN_BUILDING:门牌页</li>
 * <li>ADDRESS_IN_COMMUNITY:房源管理页</li>
 *</ul>
 * */
public enum AddressExportTaskTypeEnum {

    ADDRESS_IN_BUILDING((byte)1),
    ADDRESS_IN_COMMUNITY((byte)2);

    private byte code;

    AddressExportTaskTypeEnum(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares primitive byte values, so any Byte instance with value 1 or 2 matches. Null, or an
     * unknown code such as 3, returns null.
     */
    public static AddressExportTaskTypeEnum fromCode(Byte code){
        if (code != null) {
            for (AddressExportTaskTypeEnum aette : values()) {
                if (code.byteValue() == aette.getCode()) {
                    return aette;
                }
            }
        }
        return null;
    }
}
