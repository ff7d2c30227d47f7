/*
 * Enumerates payment methods with Integer codes grouped by range: 0 to 8 for online and wallet
 * payments, 500 to 504 for offline channels, 1000 to 1003 for further offline channels, and 1500
 * for deduction. Lookups by code or by Chinese name scan values() and fall back to UNKNOWN rather
 * than null.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

public enum PaymentType {

    CM_PAID(1000,"CM线下支付"),ZHONGTIAN_PAID(1001,"中天线下支付"),
    WUKONG_PAID(1002,"悟空线下支付"),EBEI_PAID(1003,"一碑线下支付"),
    UNKNOWN(0,"未知"),WECHAT_PAID(1,"微信支付"),ALI_PAID(2,"支付宝支付"),GATE_PAID(3,"网关支付")
    , PERSONAL_WALLET(4,"个人钱包"), ENTERPRISE_WALLET(5,"企业钱包"), REAL_CARD_PAID(6,"实体卡支付"),
    ENTERPRISE_ON_ACCOUNT(7,"企业记账"), PROMOTION_DISCOUNT(8, "营销优惠"),
    OFFLINE_WECHAT_PAID(500,"线下微信支付"),OFFLINE_ALI_PAID(501,"线下支付宝支付"),
    OFFLINE_CASH_PAID(502,"线下现金支付"),OFFLINE_CARD_PAID(503,"线下刷卡支付"),
    OFFLINE_BANK_TRANSFER(504,"线下银行转账"),
    ASSET_DEPOSIT_DEDUCTION(1500,"抵扣");

    private Integer code;
    private String name;

    private PaymentType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses Integer.equals, so fromStatus(7) yields ENTERPRISE_ON_ACCOUNT, while null or 9 yields
     * UNKNOWN, which itself has code 0.
     */
    public static PaymentType fromStatus(Integer code){
        for (PaymentType status : PaymentType.values()){
            if (status.getCode().equals(code)){
                return status;
            }
        }

        return UNKNOWN;
    }
    public static PaymentType fromName(String name){
        for (PaymentType status : PaymentType.values()){
            if (status.getName().equals(name)){
                return status;
            }
        }

        return UNKNOWN;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
