/*
 * How a distribution task is launched: immediately, at an appointed time, or on a repeating
 * schedule; 0 is the invalid fallback.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public enum CouponTaskTypeEnum {
    INVALID((byte)0,"无效类型"),
    IMMEDIATE((byte)1,"立即发放"),
    APPOINTED((byte)2,"预约发放"),
    PERIODIC((byte)3,"周期发放");
    private Byte code;
    private String message;

    CouponTaskTypeEnum(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public Byte getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns INVALID for null or unmatched codes, so callers can compare against INVALID instead
     * of checking for null.
     */
    static public CouponTaskTypeEnum fromCode(Byte code){
        if (null != code){
            for (CouponTaskTypeEnum ctte : CouponTaskTypeEnum.values()) {
                if (ctte.getCode().equals(code)){
                    return ctte;
                }
            }
        }
        return INVALID;
    }
}
