/*
 * Two-value flag for the location prompt popup, each constant pairing a primitive byte code with a
 * Chinese description; fromCode maps a nullable Byte back to a constant.
 */
package com.taltevo.rest.configuration_enum;

public enum AutoSearchNearestCommunityFlag {
    CLOSE((byte)0, "关闭“位置提示”提示弹窗"),
    OPEN((byte)1, "开启“位置提示”提示弹窗");

    private byte code;

    private String text;

    private AutoSearchNearestCommunityFlag(byte code, String text){
        this.code = code;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Unlike the auth form enums, null or an unmatched code such as 2 returns null, so callers
     * must handle a missing result. Matching unboxes the Byte and compares primitives.
     */
    public static AutoSearchNearestCommunityFlag fromCode(Byte code){
        if(code != null) {
            for (AutoSearchNearestCommunityFlag type : AutoSearchNearestCommunityFlag.values()) {
                if (type.code == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
