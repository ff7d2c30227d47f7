package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class GetTabTaskFlagRestResponse extends RestResponseBase {
    /**
     * The payload, beside whatever RestResponseBase carries; null until set.
     */
    private GetTabTaskFlagResponse response;

    public GetTabTaskFlagResponse getResponse() {
        return response;
    }

    public void setResponse(GetTabTaskFlagResponse response) {
        this.response = response;
    }
}
