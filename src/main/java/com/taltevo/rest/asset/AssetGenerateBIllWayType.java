/*
 * Two ways of issuing bills: one unified due date (code 1) or not (code 2), each with a lowercase
 * key and a Chinese label. getName returns that key field, not Enum.name(). fromStatus takes a
 * primitive byte and returns null when no constant matches.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * 账单生成方式
 */
public enum AssetGenerateBIllWayType {
    UNIFY_DATE_STR_DUE((byte)1, "unify_date_str_due", "统一出账"), NOT_UNIFY_DATE_STR_DUE((byte)2, "not_unify_date_str_due", "不统一出账");

    AssetGenerateBIllWayType(byte code, String name, String description) {
        this.code = code;
        this.name = name;
        this.description = description;
    }


    private byte code;
    private String name;
    private String description;

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public static AssetGenerateBIllWayType fromStatus(byte status) {
        AssetGenerateBIllWayType[] status_array = AssetGenerateBIllWayType.values();
        for(AssetGenerateBIllWayType b: status_array) {
            // getCode boxes the byte field into a Byte, and == with a byte unboxes it again, so
            // this is a numeric comparison.
            if(b.getCode() == status)
                return b;
        }
        return null;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
