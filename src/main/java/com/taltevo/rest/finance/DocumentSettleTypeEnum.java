/*
 * Lists six settlement payment methods, codes 0 to 5, with 0 as the catch-all for other payment.
 * The code is an Integer, not a byte as in the other enums here.
 */
package com.taltevo.rest.finance;

public enum DocumentSettleTypeEnum {

    UNKNOWN(0, "其他支付"),
    WECHAT(1, "微信支付"),
    ALIPAY(2, "支付宝支付"),
    CASH(3, "线下现金支付"),
    EBANK(4, "网关支付"),
    ENTERPRISE_BILL(5, "企业账单支付");

    private Integer code;
    private String desc;

    DocumentSettleTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The byte value is compared with the unboxed Integer code, so fromCode((byte) 3) gives CASH,
     * while null or any other value gives null.
     */
    public static DocumentSettleTypeEnum fromCode(Byte b) {
        if (b != null) {
            for (DocumentSettleTypeEnum dste : DocumentSettleTypeEnum.values()) {
                if (b.byteValue() == dste.getCode()) {
                    return dste;
                }
            }
        }
        return null;
    }
}
