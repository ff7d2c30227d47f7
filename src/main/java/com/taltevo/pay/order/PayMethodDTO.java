package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

public class PayMethodDTO {
    private String paymentParams;

    public String getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(String paymentParams) {
        this.paymentParams = paymentParams;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
