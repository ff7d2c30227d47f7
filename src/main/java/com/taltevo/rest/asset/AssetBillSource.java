/*
 * Bill origin codes 0, 1 and 2, held as boxed Byte. fromCode compares with equals, so null or an
 * unknown code returns null.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetBillSource {
    /**
     * 0-自动生成
     * 1-第三方对接
     * 2-手动生成
     * */
    AUTO((byte)0), THIRD_PARTY((byte)1), MANUAL((byte)2);
    /**
     * The constructor takes Byte, so each (byte) literal is autoboxed before it reaches the field.
     */
    AssetBillSource(Byte code) {
        this.code = code;
    }

    private Byte code;

    public Byte getCode() {
        return code;
    }

    public static AssetBillSource fromCode(Byte code) {
        AssetBillSource[] array = AssetBillSource.values();
        for (AssetBillSource value: array) {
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
