/*
 * Wraps a DepositRefundDetailDTO as the payload on top of RestResponseBase; the empty constructor
 * leaves it null until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.DepositRefundDetailDTO;

public class GetDepositRefundDetailRestResponse extends RestResponseBase {

    private DepositRefundDetailDTO response;

    public GetDepositRefundDetailRestResponse() {

    }

    public DepositRefundDetailDTO getResponse() {
        return response;
    }

    public void setResponse(DepositRefundDetailDTO response) {
        this.response = response;
    }
}
