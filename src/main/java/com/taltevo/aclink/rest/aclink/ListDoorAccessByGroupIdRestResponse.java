package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListDoorAccessByGroupIdResponse
 * payload.
 */
public class ListDoorAccessByGroupIdRestResponse extends RestResponseBase {
    private ListDoorAccessByGroupIdResponse response;

    public ListDoorAccessByGroupIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessByGroupIdResponse response) {
        this.response = response;
    }
}
