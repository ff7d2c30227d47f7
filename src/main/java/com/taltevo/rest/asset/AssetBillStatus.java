/*
 * Deprecated bill status with codes 0 to 2 and Chinese names. fromStatus takes a primitive byte,
 * so callers holding a Byte must unbox it and cannot pass null, and any unmatched code returns
 * null.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

@Deprecated
public enum AssetBillStatus {

    INACTIVE((byte)0, "已删除"), UNPAID((byte)1, "待缴"),PAID((byte)2, "已缴");
    AssetBillStatus(byte code, String name) {
        this.code = code;
        this.name = name;
    }


    private byte code;
    private String name;

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static AssetBillStatus fromStatus(byte status) {
        AssetBillStatus[] status_array = AssetBillStatus.values();
        for(AssetBillStatus b: status_array) {
            if(b.getCode() == status)
                return b;
        }
        return null;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
