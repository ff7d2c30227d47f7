package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope that adds a GetRequestInfoResponse payload, which may be null.
 */
public class GetRequestInfoRestResponse extends RestResponseBase {
    private GetRequestInfoResponse response;

    public GetRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetRequestInfoResponse response) {
        this.response = response;
    }
}
