package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a QueryOrderPaymentStatusCommandResponse payload, which is null until
 * setResponse is called.
 */
public class QueryOrderPaymentStatusRestResponse extends RestResponseBase {
    private QueryOrderPaymentStatusCommandResponse response;

    public QueryOrderPaymentStatusCommandResponse getResponse() {
        return response;
    }

    public void setResponse(QueryOrderPaymentStatusCommandResponse response) {
        this.response = response;
    }
}
