/*
 * Defines recharge outcome codes, 0 failed, 1 in progress and 2 completed, with a lookup from a
 * stored byte code back to the constant.
 */
package com.taltevo.rest.promotion.paymentcard;

public enum RechargeStatus {
    /**
     * （充值）失败
     */
    FAIL((byte)0),

    /**
     * （充值）进行中
     */
    RECHARGING((byte)1),

    /**
     * （充值）已完成
     */
    RECHARGED((byte)2);

    private byte code;

    RechargeStatus(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static RechargeStatus fromCode(Byte code){
        // The null guard must come first: the comparison below unboxes code and would throw
        // NullPointerException on null. A null or unmatched code, such as 5, returns null.
        if (code != null){
            for (RechargeStatus rechargeStatus : values()){
                if (rechargeStatus.getCode() == code){
                    return rechargeStatus;
                }
            }
        }

        return null;
    }
}
