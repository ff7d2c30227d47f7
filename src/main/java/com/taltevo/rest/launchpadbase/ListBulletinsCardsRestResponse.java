package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListBulletinsCardsResponse as its payload.
 */
public class ListBulletinsCardsRestResponse extends RestResponseBase {
    private ListBulletinsCardsResponse response;

    public ListBulletinsCardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBulletinsCardsResponse response) {
        this.response = response;
    }
}
