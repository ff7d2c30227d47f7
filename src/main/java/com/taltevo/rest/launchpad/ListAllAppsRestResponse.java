package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope: the RestResponseBase fields plus a ListAllAppsResponse payload.
 */
public class ListAllAppsRestResponse extends RestResponseBase {
    private ListAllAppsResponse response;

    public ListAllAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllAppsResponse response) {
        this.response = response;
    }
}
