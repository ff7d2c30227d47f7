/*
 * Selection flag, with 0 for unselected and 1 for selected. fromCode matches with Byte.equals, so
 * a null argument falls through to null, and toString is the StringHelper JSON form.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetBillTemplateSelectedFlag {
    UNSELECTED((byte)0), SELECTED((byte)1);

    private Byte code;

    private AssetBillTemplateSelectedFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AssetBillTemplateSelectedFlag fromCode(Byte code) {
        AssetBillTemplateSelectedFlag[] array = AssetBillTemplateSelectedFlag.values();
        for (AssetBillTemplateSelectedFlag value : array) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
