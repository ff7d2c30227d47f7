/*
 * Wraps a GetDepositApplySettingResponse as the payload on top of RestResponseBase; the empty
 * constructor leaves the payload null until setResponse fills it.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetDepositApplySettingResponse;

public class GetDepositApplySettingRestResponse extends RestResponseBase {

    private GetDepositApplySettingResponse response;

    public GetDepositApplySettingRestResponse() {

    }

    public GetDepositApplySettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetDepositApplySettingResponse response) {
        this.response = response;
    }
}
