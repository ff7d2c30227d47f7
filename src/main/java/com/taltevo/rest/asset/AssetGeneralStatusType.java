/*
 * Three-state record status: 0 deleted, 1 awaiting confirmation, 2 active. fromCode returns null
 * for a null argument or any unmatched code, and toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetGeneralStatusType {
    /***
     * 0--已删除
     * 1--待确认
     * 2--有效
     * */
    INACTIVE((byte)0), WAITINGFORCONFIRMATION((byte)1), ACTIVE((byte)2);

    private Byte code;

    private AssetGeneralStatusType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AssetGeneralStatusType fromCode(Byte code) {
        if (code != null) {
            AssetGeneralStatusType[] array = AssetGeneralStatusType.values();
            for (AssetGeneralStatusType value : array) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }

        return null;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
