package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListDoorAccessCardResponse payload.
 */
public class ListDoorAccessCardsRestResponse extends RestResponseBase {
    private ListDoorAccessCardResponse response;

    public ListDoorAccessCardResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessCardResponse response) {
        this.response = response;
    }
}
