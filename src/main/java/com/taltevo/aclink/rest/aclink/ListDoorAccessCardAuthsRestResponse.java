package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListDoorAccessCardAuthResponse
 * payload.
 */
public class ListDoorAccessCardAuthsRestResponse extends RestResponseBase {
    private ListDoorAccessCardAuthResponse response;

    public ListDoorAccessCardAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessCardAuthResponse response) {
        this.response = response;
    }
}
