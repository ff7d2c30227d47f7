package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * The payment parameters of one pay method; paymentExtendInfoParamsJson is a JSON string
 * (it may list "walletInfos").
 */
public class PaymentParamsDTO {
    /**
     * payType is a String code, while the enclosing PayMethodDTO carries a Byte paymentType.
     */
    private String payType;
    private String acct;
    private String vspCusid;
    /**
     * Kept as raw JSON text. This class never parses it, so a malformed value passes through as
     * is.
     */
    private String paymentExtendInfoParamsJson;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAcct() {
        return acct;
    }

    public void setAcct(String acct) {
        this.acct = acct;
    }

    public String getVspCusid() {
        return vspCusid;
    }

    public void setVspCusid(String vspCusid) {
        this.vspCusid = vspCusid;
    }

    public String getPaymentExtendInfoParamsJson() {
        return paymentExtendInfoParamsJson;
    }

    public void setPaymentExtendInfoParamsJson(String paymentExtendInfoParamsJson) {
        this.paymentExtendInfoParamsJson = paymentExtendInfoParamsJson;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
