package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListOPPushCardsResponse as its payload.
 */
public class ListOPPushCardsRestResponse extends RestResponseBase {
    private ListOPPushCardsResponse response;

    public ListOPPushCardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListOPPushCardsResponse response) {
        this.response = response;
    }
}
