package com.taltevo.rest.appurl;

import com.taltevo.rest.RestResponseBase;

public class GetAppInfoRestResponse extends RestResponseBase {
    /**
     * Payload is one AppUrlDTO, not a list of apps.
     */
    private AppUrlDTO response;

    public AppUrlDTO getResponse() {
        return response;
    }

    public void setResponse(AppUrlDTO response) {
        this.response = response;
    }
}
