/*
 * Payment bill source ids held as Long: 1 for bills made by the create interface and 2 for
 * imported ones. fromCode uses Long.equals and returns null for null or unmatched ids; toString is
 * the StringHelper JSON form.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetPaymentBillSourceId {

    /**
     * 1-数据创建接口创建，2-数据导入接口创建
     ***/
    CREATE((long)1), IMPORT((long)2);

    private Long code;

    private AssetPaymentBillSourceId( Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }

    public static AssetPaymentBillSourceId fromCode(Long id) {
        AssetPaymentBillSourceId[] array = AssetPaymentBillSourceId.values();
        for (AssetPaymentBillSourceId value : array) {
            if (value.getCode().equals(id)) {
                return value;
            }
        }
        return null;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
