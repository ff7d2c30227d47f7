/*
 * Validity flag where 0 marks a deleted record and 1 a valid one. fromCode scans values() with
 * Byte.equals and returns null for null or other codes; toString gives the StringHelper JSON form.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetGeneralDeleteFlagType {
    /***
     * 0--删除
     * 1--有效
     * */
    DELETE((byte)0), VALID((byte)1);

    private Byte code;

    private AssetGeneralDeleteFlagType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AssetGeneralDeleteFlagType fromCode(Byte code) {
        AssetGeneralDeleteFlagType[] array = AssetGeneralDeleteFlagType.values();
        for (AssetGeneralDeleteFlagType value : array) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
