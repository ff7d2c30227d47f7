package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.ClientOrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ClientOrderCommandResponse payload, which is null until it is set.
 */
public class ClientConfirmOrderRestResponse extends RestResponseBase {
    private ClientOrderCommandResponse response;

    public ClientOrderCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ClientOrderCommandResponse response) {
        this.response = response;
    }
}
