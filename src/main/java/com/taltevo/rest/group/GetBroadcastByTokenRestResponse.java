package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class GetBroadcastByTokenRestResponse extends RestResponseBase {
    /**
     * Wraps GetBroadcastByTokenResponse rather than BroadcastDTO directly, which adds one level of
     * nesting.
     */
    private GetBroadcastByTokenResponse response;

    public GetBroadcastByTokenResponse getResponse() {
        return response;
    }

    public void setResponse(GetBroadcastByTokenResponse response) {
        this.response = response;
    }
}
