package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListUserAuthResponse payload.
 */
public class ListUserAuthRestResponse extends RestResponseBase {
    private ListUserAuthResponse response;

    public ListUserAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAuthResponse response) {
        this.response = response;
    }
}
