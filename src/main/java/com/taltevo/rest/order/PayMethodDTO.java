package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

import com.taltevo.rest.promotion.order.PaymentParamsDTO;

/**
 * Every field is boxed or a reference, so an absent value reads as null, not 0.
 */
public class PayMethodDTO {
    /**
     * paymentType and validationType are raw codes with no enum mapping here.
     */
    private Byte paymentType;
    private PaymentParamsDTO paymentParams;
    private Integer validationType;
    private String extendInfo;

    public Byte getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Byte paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(PaymentParamsDTO paymentParams) {
        this.paymentParams = paymentParams;
    }

    public Integer getValidationType() {
        return validationType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
