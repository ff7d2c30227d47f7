/*
 * Pairs each balance payment channel with a Chinese description and a Byte code, and resolves a
 * constant from either value by a linear scan of values(). Both lookups return null when nothing
 * matches. The setters change fields on the shared enum constant, so any change is seen by every
 * later caller and by both lookups in the same JVM.
 */
package com.taltevo.rest.asset.bill;

/**
 * <p>Defined bill payment type enum class</p>
 * <p>Payment Type Name:</p>
 * <ol>
 * <li>Alipay payment: APLI_PAID({code:0})</li>
 * <li>WeChat payment: WECHAT_PAID({code:1})</li>
 * <li>Bank transfer: BANK_PAID({code:2})</li>
 * <li>Card Brush Payment: CARD_PAID({code:3})</li>
 * <li>Cash payment: CASH_PAID({code:4})</li>
 * <li>Electronic wallet: BALANCE_PAY({code:5})</li>
 * </ol>
 */
public enum BalancePaymentType {
    APLI_PAID("支付宝支付",new Byte("0")),
    WECHAT_PAID("微信支付",new Byte("1")),
    BANK_PAID("银行转账",new Byte("2")),
    CARD_PAID("刷卡支付",new Byte("3")),
    CASH_PAID("现金支付",new Byte("4")),
    BALANCE_PAY("电子钱包",new Byte("5"));

    private String description;
    private Byte code;

    BalancePaymentType(String description, Byte code) {
        this.description = description;
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    /**
     * Compares with Byte.equals, so a null argument matches nothing and returns null, while
     * fromCode((byte)2) gives BANK_PAID.
     */
    public static BalancePaymentType fromCode(Byte code) {
        for (BalancePaymentType balancePaymentType : BalancePaymentType.values()) {
            if (balancePaymentType.getCode().equals(code)) {
                return balancePaymentType;
            }
        }
        return null;
    }

    /**
     * Matches the exact Chinese text with String.equals, so a null or differently worded
     * description returns null.
     */
    public static BalancePaymentType fromDescription(String description) {
        for (BalancePaymentType balancePaymentType : BalancePaymentType.values()) {
            if (balancePaymentType.getDescription().equals(description)) {
                return balancePaymentType;
            }
        }
        return null;
    }
}
