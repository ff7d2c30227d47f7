/*
 * Wraps a GetDepositOrderDetailResponse as the payload on top of RestResponseBase; the empty
 * constructor leaves it null until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetDepositOrderDetailResponse;

public class GetDepositOrderDetailRestResponse extends RestResponseBase {

    private GetDepositOrderDetailResponse response;

    public GetDepositOrderDetailRestResponse() {

    }

    public GetDepositOrderDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetDepositOrderDetailResponse response) {
        this.response = response;
    }
}
