package com.taltevo.pay.order;

/**
 * Payment types of the payment platform, by code.
 */
public enum PaymentType {
    /**
     * Codes run 1 to 32 with no gaps or repeats; fromCode returns the first match, so keep codes
     * unique.
     */
    WECHAT_APPPAY(1),
    GATEWAY_PAY(2),
    POS_PAY(3),
    REALNAME_PAY(4),
    REALNAME_BATCHPAY(5),
    WITHOLD(6),
    WECHAT_SCAN_PAY(7),
    ALI_SCAN_PAY(8),
    WECHAT_JS_PAY(9),
    ALI_APP_PAY(10),
    ALI_JS_PAY(11),
    WCHAT_CODE_PAY(12),
    ALI_CODE_PAY(13),
    COUPON_PAY(14),
    COUPON_BATCHPAY(15),
    WITHDRAW(16),
    QUICK_PAY(17),
    WITHDRAW_AUTO(18),
    WECHAT_JS_ORG_PAY(19),
    ALI_JS_ORG_PAY(20),
    WECHAT_APP_ORG_PAY(21),
    BUSINESS_BILL(22),
    BALANCE_PAY(23),
    PERSON_BALANCE_PAY(24),
    BUSINESS_BALANCE_PAY(25),
    PAYMENT_CARD_PAY(26),
    QQWALLET_CODE_PAY(27),
    QQWALLET_JS_PAY(28),
    QQWALLET_JS_ORG_PAY(29),
    ONE_CARD_PAY(30),
    WECHATPAY_MINIPROGRAM(31),
    WECHATPAY_MINIPROGRAM_ORG(32);

    private int code;

    private PaymentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over values(); a null code or an unknown code both yield null, never an
     * exception.
     */
    public static PaymentType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (PaymentType value : PaymentType.values()) {
            // intValue compares numerically rather than by Integer identity.
            if (value.getCode() == code.intValue()) {
                return value;
            }
        }
        return null;
    }
}
