/*
 * Project flag where DEFAULT is 1 and PERSONAL is 0. They are declared in that order, so values()
 * and ordinal() do not follow the codes. fromCode matches by Byte.equals and returns null
 * otherwise.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetProjectDefaultFlag {
    DEFAULT((byte)1), PERSONAL((byte)0);

    private Byte code;

    AssetProjectDefaultFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AssetProjectDefaultFlag fromCode(Byte code) {
        AssetProjectDefaultFlag[] array = AssetProjectDefaultFlag.values();
        for (AssetProjectDefaultFlag value : array) {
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
