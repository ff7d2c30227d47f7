package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class PayMethodDTO {
    private Byte paymentType;
    private Map<String, String> paymentParams;
    private Byte validationType;
    private String extendInfo;

    public Byte getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Byte paymentType) {
        this.paymentType = paymentType;
    }

    public Map<String, String> getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(Map<String, String> paymentParams) {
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
