package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * Adds a SystemInfoResponse payload to what RestResponseBase holds.
 */
public class SystemInfoRestResponse extends RestResponseBase {
    private SystemInfoResponse response;

    public SystemInfoResponse getResponse() {
        return response;
    }

    public void setResponse(SystemInfoResponse response) {
        this.response = response;
    }
}
