package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetHotlineListRestResponse extends RestResponseBase {
    /**
     * Payload added to what RestResponseBase carries.
     */
    private GetHotlineListResponse response;

    public GetHotlineListResponse getResponse() {
        return response;
    }

    public void setResponse(GetHotlineListResponse response) {
        this.response = response;
    }
}
