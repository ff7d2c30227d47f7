package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries the payload in response, next to the fields of RestResponseBase.
 */
public class ListBroadcastsRestResponse extends RestResponseBase {
    private ListBroadcastsResponse response;

    public ListBroadcastsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBroadcastsResponse response) {
        this.response = response;
    }
}
