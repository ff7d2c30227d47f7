/*
 * Wraps a GetDepositDeductionDetailResponse as the payload on top of RestResponseBase; the payload
 * stays null after construction until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetDepositDeductionDetailResponse;

public class GetDepositDeductionDetailRestResponse extends RestResponseBase {

    private GetDepositDeductionDetailResponse response;

    public GetDepositDeductionDetailRestResponse() {

    }

    public GetDepositDeductionDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetDepositDeductionDetailResponse response) {
        this.response = response;
    }
}
