package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListLaunchPadAppsResponse as its payload.
 */
public class ListLaunchPadAppsRestResponse extends RestResponseBase {
    private ListLaunchPadAppsResponse response;

    public ListLaunchPadAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListLaunchPadAppsResponse response) {
        this.response = response;
    }
}
