package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.RequestConfrimPwdPaymentCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload type is spelled RequestConfrimPwdPaymentCommandResponse. Any
 * reference to that type must use the same spelling.
 */
public class ConfirmPwdPaymentRestResponse extends RestResponseBase {
    private RequestConfrimPwdPaymentCommandResponse response;

    public RequestConfrimPwdPaymentCommandResponse getResponse() {
        return response;
    }

    public void setResponse(RequestConfrimPwdPaymentCommandResponse response) {
        this.response = response;
    }
}
