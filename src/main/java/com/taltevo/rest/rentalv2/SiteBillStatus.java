package com.taltevo.rest.rentalv2;

/**
 * Codes start at 1, so 0 maps to null. FAIL and FAIL_PAID share one describe text, so only the
 * code tells them apart.
 */
public enum SiteBillStatus {
    PAYINGFINAL((byte) 1, "待支付"),
    SUCCESS((byte) 2, "已预约"),
    FAIL((byte) 3, "已取消"),
    COMPLETE((byte) 4, "已完成"),
    REFUNDING((byte) 5, "退款中"),
    REFUNDED((byte) 6, "已退款"),
    FAIL_PAID((byte) 7, "已取消"),
    IN_USING((byte) 8, "使用中"),
    APPROVING((byte) 9, "审批中");

    private Byte code;
    private String describe;

    SiteBillStatus(Byte code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A linear scan over the nine constants. Null or an unknown code gives null.
     */
    public static SiteBillStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SiteBillStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
