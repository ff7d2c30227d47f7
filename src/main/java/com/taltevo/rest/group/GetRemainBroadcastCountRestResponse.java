package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class GetRemainBroadcastCountRestResponse extends RestResponseBase {
    /**
     * The payload, beside what RestResponseBase carries; null until set.
     */
    private GetRemainBroadcastCountResponse response;

    public GetRemainBroadcastCountResponse getResponse() {
        return response;
    }

    public void setResponse(GetRemainBroadcastCountResponse response) {
        this.response = response;
    }
}
