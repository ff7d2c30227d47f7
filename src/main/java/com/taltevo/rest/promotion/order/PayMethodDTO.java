package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class PayMethodDTO {
    private Map<String, String> paymentParams;

    public Map<String, String> getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(Map<String, String> paymentParams) {
        this.paymentParams = paymentParams;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
