package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListBizActivitiesResponse as its payload.
 */
public class ListBizActivitiesRestResponse extends RestResponseBase {
    private ListBizActivitiesResponse response;

    public ListBizActivitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListBizActivitiesResponse response) {
        this.response = response;
    }
}
