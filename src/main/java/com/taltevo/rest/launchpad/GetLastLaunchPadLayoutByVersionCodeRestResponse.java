package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload is a single LaunchPadLayoutDTO held in response, and it may be null.
 */
public class GetLastLaunchPadLayoutByVersionCodeRestResponse extends RestResponseBase {
    private LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
}
