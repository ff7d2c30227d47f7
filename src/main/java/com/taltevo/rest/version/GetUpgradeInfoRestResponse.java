package com.taltevo.rest.version;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps an UpgradeInfoResponse in response, which is null until set.
 */
public class GetUpgradeInfoRestResponse extends RestResponseBase {
    private UpgradeInfoResponse response;

    public UpgradeInfoResponse getResponse() {
        return response;
    }

    public void setResponse(UpgradeInfoResponse response) {
        this.response = response;
    }
}
