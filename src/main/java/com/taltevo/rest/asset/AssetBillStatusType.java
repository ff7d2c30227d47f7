/*
 * Deprecated paid/unpaid flag where UNPAID is 0 and PAID is 1, unlike the codes 1 and 2 used by
 * AssetBillStatus; fromCode returns null for null or for other codes.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

@Deprecated
public enum AssetBillStatusType {
  UNPAID((byte)0, "未缴"),PAID((byte)1, "已缴");
    AssetBillStatusType(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private byte code;

    private String desc;

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static AssetBillStatusType fromCode(Byte code) {
        if (code != null) {
            AssetBillStatusType[] array = AssetBillStatusType.values();
            for (AssetBillStatusType area : array) {
                // code is a primitive byte here, so == unboxes the Byte argument and compares
                // values.
                if (area.code == code) {
                    return area;
                }
            }
        }
        return null;
    }
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
