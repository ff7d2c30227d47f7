/*
 * Maps Byte codes to the logical post states listed below, with a reverse lookup that returns null
 * for unknown codes.
 */
package com.taltevo.rest.activity;

/**
 * 这个枚举的状态表示一种逻辑上的转换，不直接等同于数据库中activity_post表的字段状态
 * 删除：INCLUDE, DELETED，
 * 状态显示：DRAFT, PUBLISH，
 * 活动的新建和修改：NEW_PREVIEW, EDIT_PREVIEW
 * 活动论坛管理员发送给活动创建者的站内信状态：ALL, PREVIEW
 *
 */
public enum ActivityPreviewEnum {
    /**
     * Codes do not follow declaration order: INCLUDE is -1 and ALL is 8 while DRAFT is 1, so
     * neither ordinal() nor position in values() equals the code.
     */
    INCLUDE((byte)-1), DELETED((byte)0), ALL((byte)8), DRAFT((byte)1), PUBLISH((byte)2),
    NEW_PREVIEW((byte)3), EDIT_PREVIEW((byte)4), PREVIEW((byte)5), REJECT((byte)6);

    private Byte code;

    ActivityPreviewEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans all nine constants with Byte.equals; e.g. fromCode((byte)8) returns ALL, while 7 or
     * null returns null.
     */
    public static ActivityPreviewEnum fromCode(Byte code) {
        if (code != null) {
            for (ActivityPreviewEnum ape : values()) {
                if (code.equals(ape.code)) {
                    return ape;
                }
            }
        }
        return null;
    }
}
