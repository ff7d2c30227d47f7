package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * RestResponseBase wrapper whose response field carries GetPunchDayStatusResponse.
 */
public class PunchGetPunchDayStatusRestResponse extends RestResponseBase {
    private GetPunchDayStatusResponse response;

    public GetPunchDayStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetPunchDayStatusResponse response) {
        this.response = response;
    }
}
