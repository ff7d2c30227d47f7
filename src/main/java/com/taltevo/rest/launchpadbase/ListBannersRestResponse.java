package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope: the RestResponseBase fields plus a ListBannersResponse payload.
 */
public class ListBannersRestResponse extends RestResponseBase {
    private ListBannersResponse response;

    public ListBannersResponse getResponse() {
        return response;
    }

    public void setResponse(ListBannersResponse response) {
        this.response = response;
    }
}
