/*
 * Yes/no flag with a third code, 2, for bills generated by aggregation. fromCode returns the
 * constant whose boxed code equals the argument, or null for null or anything outside 0 to 2.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetGeneralFlagType {
    /***
     * 0--否
     * 1--是
     * 2--聚合生成单
     * */
    FALSE((byte)0), TRUE((byte)1), POLYMERIZATIONS((byte)2);

    private Byte code;

    private AssetGeneralFlagType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AssetGeneralFlagType fromCode(Byte code) {
        AssetGeneralFlagType[] array = AssetGeneralFlagType.values();
        for (AssetGeneralFlagType value : array) {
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
