package com.taltevo.rest.version;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a VersionUrlResponse in response, which is null until set.
 */
public class GetVersionUrlsRestResponse extends RestResponseBase {
    private VersionUrlResponse response;

    public VersionUrlResponse getResponse() {
        return response;
    }

    public void setResponse(VersionUrlResponse response) {
        this.response = response;
    }
}
