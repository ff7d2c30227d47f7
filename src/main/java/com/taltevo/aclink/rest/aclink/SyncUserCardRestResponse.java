package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SyncUserCardRestResponse extends RestResponseBase {
    /**
     * Typed payload; the reply is parsed into SyncUserCardResponse.
     */
    private SyncUserCardResponse response;

    public SyncUserCardResponse getResponse() {
        return response;
    }

    public void setResponse(SyncUserCardResponse response) {
        this.response = response;
    }
}
