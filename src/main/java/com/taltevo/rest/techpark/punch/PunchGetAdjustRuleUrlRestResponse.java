package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * RestResponseBase wrapper whose response field carries GetAdjustRuleUrlResponse.
 */
public class PunchGetAdjustRuleUrlRestResponse extends RestResponseBase {
    private GetAdjustRuleUrlResponse response;

    public GetAdjustRuleUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetAdjustRuleUrlResponse response) {
        this.response = response;
    }
}
