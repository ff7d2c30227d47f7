package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class StaticUrlWeigenRestResponse extends RestResponseBase {
    /**
     * Typed payload; the reply is parsed into StaticUrlWeigenResponse.
     */
    private StaticUrlWeigenResponse response;

    public StaticUrlWeigenResponse getResponse() {
        return response;
    }

    public void setResponse(StaticUrlWeigenResponse response) {
        this.response = response;
    }
}
