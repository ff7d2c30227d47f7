/*
 * Order outcome codes, 1 for finished and 2 for refunded, each with a Chinese label. fromCode
 * calls equals on the constant's own code, so a null argument matches nothing and returns null, as
 * does any other code.
 */
package com.taltevo.rest.asset;

public enum AssetOrderStatusType {

    /***1-已完成，
     2-已退款
     */
    FINISH((byte)1, "已完成"), REFUND((byte)2, "已退款");
    private Byte code;

    private String description;

    private AssetOrderStatusType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static AssetOrderStatusType fromCode(Byte code) {
        AssetOrderStatusType[] array = AssetOrderStatusType.values();
        for (AssetOrderStatusType value: array) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
