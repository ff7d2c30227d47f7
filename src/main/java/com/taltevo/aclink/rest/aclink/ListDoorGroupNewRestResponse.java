package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListDoorGroupResponse payload.
 */
public class ListDoorGroupNewRestResponse extends RestResponseBase {
    private ListDoorGroupResponse response;

    public ListDoorGroupResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorGroupResponse response) {
        this.response = response;
    }
}
