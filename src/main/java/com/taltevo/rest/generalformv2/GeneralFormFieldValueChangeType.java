/*
 * Enumerates four kinds of field value change with byte codes 0 to 3.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormFieldValueChangeType {
    NO_CHANGE((byte) 0),
    // 值变化
    MODIFY((byte) 1),
    // 新增
    ADD((byte) 2),
    // 删除
    DELETE((byte) 3);

    private byte code;

    GeneralFormFieldValueChangeType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Takes a primitive byte, so passing a null Byte throws a NullPointerException while unboxing;
     * any code outside 0 to 3 returns null.
     */
    public static GeneralFormFieldValueChangeType fromCode(byte code) {
        for (GeneralFormFieldValueChangeType type : GeneralFormFieldValueChangeType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
