package com.taltevo.rest.launchad;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload is a single LaunchAdDTO, or null when response is unset.
 */
public class GetLaunchadRestResponse extends RestResponseBase {
    private LaunchAdDTO response;

    public LaunchAdDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchAdDTO response) {
        this.response = response;
    }
}
