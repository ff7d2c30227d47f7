package com.taltevo.pay.order;

import com.taltevo.rest.promotion.order.PaymentParamsDTO;
import com.taltevo.util.StringHelper;

public class PayMethodDTO {
    /**
     * Typed PaymentParamsDTO, whereas PayOrderCommand carries payment params as a raw string map.
     */
    private PaymentParamsDTO paymentParams;

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(PaymentParamsDTO paymentParams) {
        this.paymentParams = paymentParams;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
