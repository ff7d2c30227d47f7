package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListDoorAccessGroupResponse payload.
 */
public class ListDoorAccessGroupRestResponse extends RestResponseBase {
    private ListDoorAccessGroupResponse response;

    public ListDoorAccessGroupResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessGroupResponse response) {
        this.response = response;
    }
}
