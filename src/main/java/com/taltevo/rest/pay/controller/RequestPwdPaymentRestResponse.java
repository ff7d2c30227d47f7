package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.RequestPwdPaymentCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a RequestPwdPaymentCommandResponse payload alongside the RestResponseBase
 * fields.
 */
public class RequestPwdPaymentRestResponse extends RestResponseBase {
    private RequestPwdPaymentCommandResponse response;

    public RequestPwdPaymentCommandResponse getResponse() {
        return response;
    }

    public void setResponse(RequestPwdPaymentCommandResponse response) {
        this.response = response;
    }
}
