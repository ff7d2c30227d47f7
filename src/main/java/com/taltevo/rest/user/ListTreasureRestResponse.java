package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListTreasureResponse.
 */
public class ListTreasureRestResponse extends RestResponseBase {
    private ListTreasureResponse response;

    public ListTreasureResponse getResponse() {
        return response;
    }

    public void setResponse(ListTreasureResponse response) {
        this.response = response;
    }
}
