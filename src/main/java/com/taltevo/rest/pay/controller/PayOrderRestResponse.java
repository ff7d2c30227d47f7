package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a PayOrderCommandResponse payload alongside the RestResponseBase fields.
 */
public class PayOrderRestResponse extends RestResponseBase {
    private PayOrderCommandResponse response;

    public PayOrderCommandResponse getResponse() {
        return response;
    }

    public void setResponse(PayOrderCommandResponse response) {
        this.response = response;
    }
}
