/*
 * Life-cycle states of a coupon distribution task keyed by byte code, with fromCode mapping stored
 * codes back to constants.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public enum CouponTaskStatusEnum {
    INVALID((byte) 0,"无效状态"),
    OPENING((byte) 1,"发放开启"),
    COMPLETED((byte) 2,"发放完成"),
    CLOSED((byte) 3,"发放关闭"),
    SENDING((byte)4,"发放中");

    private Byte code;
    private String message;

    CouponTaskStatusEnum(Byte code, String message) {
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
     * Matches with Byte.equals, so fromCode(4) gives SENDING; null or any code above 4 yields
     * INVALID, never null.
     */
    public static CouponTaskStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (CouponTaskStatusEnum ctse : CouponTaskStatusEnum.values()) {
                if (ctse.code.equals(code)) {
                    return ctse;
                }
            }
        }
        return INVALID;
    }

}
