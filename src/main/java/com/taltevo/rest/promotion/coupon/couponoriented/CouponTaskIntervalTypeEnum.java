/*
 * Schedule interval codes for periodic coupon tasks, 1 daily, 2 weekly, 3 monthly, with 0 as the
 * fallback.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public enum CouponTaskIntervalTypeEnum {
    INVALID((byte)0,"无效类型"),
    DAILY((byte)1,"按天发送"),
    WEEKLY((byte)2,"按周发送"),
    MONTHLY((byte)3,"按月发送");

    private Byte code;
    private String message;

    CouponTaskIntervalTypeEnum(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public Byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Uses Byte.equals against each code; null or an unknown code such as 4 returns INVALID rather
     * than null, unlike the lookups in couponmanagement.
     */
    public static CouponTaskIntervalTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (CouponTaskIntervalTypeEnum ctite : CouponTaskIntervalTypeEnum.values()) {
                if (ctite.code.equals(code)) {
                    return ctite;
                }
            }
        }
        return INVALID;
    }
}
