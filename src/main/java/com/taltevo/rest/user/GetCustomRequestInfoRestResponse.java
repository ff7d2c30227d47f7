package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetRequestInfoResponse;

/**
 * REST envelope whose payload type, GetRequestInfoResponse, comes from the yellowPage package.
 */
public class GetCustomRequestInfoRestResponse extends RestResponseBase {
    private GetRequestInfoResponse response;

    public GetRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetRequestInfoResponse response) {
        this.response = response;
    }
}
