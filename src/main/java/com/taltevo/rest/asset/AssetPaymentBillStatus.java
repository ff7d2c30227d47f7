/*
 * Payment status codes 0 unpaid, 1 paid and 2 in arrears, each with a Chinese name held in a field
 * that getName returns instead of Enum.name(). fromStatus takes a primitive byte and returns null
 * when no code matches.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetPaymentBillStatus {
    /**0-未缴，1-已缴，2-欠缴***/
    UNPAID((byte)0, "未缴"), PAID((byte)1, "已缴"),DUEPAID((byte)2,"欠缴");

    AssetPaymentBillStatus(byte code, String name) {
        this.code = code;
        this.name = name;
    }


    private byte code;
    private String name;

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static AssetPaymentBillStatus fromStatus(byte status) {
        AssetPaymentBillStatus[] status_array = AssetPaymentBillStatus.values();
        for(AssetPaymentBillStatus b: status_array) {
            if(b.getCode() == status)
                return b;
        }
        return null;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
