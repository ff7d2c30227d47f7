package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * RestResponseBase wrapper whose response field carries the leave-duration payload.
 */
public class PunchCalculateAskForLeaveDurationRestResponse extends RestResponseBase {
    private CalculateAskForLeaveDurationResponse response;

    public CalculateAskForLeaveDurationResponse getResponse() {
        return response;
    }

    public void setResponse(CalculateAskForLeaveDurationResponse response) {
        this.response = response;
    }
}
