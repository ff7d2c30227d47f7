package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

/**
 * REST envelope whose payload is a LaunchPadLayoutDTO from the launchpad package.
 */
public class GetLaunchPadLayoutRestResponse extends RestResponseBase {
    private LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
}
