/*
 * Lists two payment modes, each with a byte code and a Chinese description, and looks them up by
 * code.
 */
package com.taltevo.rest.rentalv2;

public enum HuakePaymentType {

    ONLINE_PAY((byte)1, "在线支付"),
    ON_ACCOUNT((byte)0, "挂账支付");

    private Byte code;
    private String describe;

    HuakePaymentType(Byte code, String describe){
        this.code = code;
        this.describe=describe;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Uses Byte.equals, so (byte)0 gives ON_ACCOUNT, while a null or unmatched code falls through
     * to null.
     */
    public static HuakePaymentType fromCode(Byte code) {
        for (HuakePaymentType type:HuakePaymentType.values()){
            if (type.code.equals(code)){
                return type;
            }
        }
        return null;
    }

    public String getDescribe() {
        return describe;
    }

}
