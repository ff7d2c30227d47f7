package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

public class PayMethodDTO {
    private Byte paymentType;
    private PaymentParamsDTO paymentParams;
    private Byte validationType;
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

    public Byte getValidationType() {
        return validationType;
    }

    public void setValidationType(Byte validationType) {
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
