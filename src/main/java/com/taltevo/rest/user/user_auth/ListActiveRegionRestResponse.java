package com.taltevo.rest.user.user_auth;

import com.taltevo.rest.RestResponseBase;

public class ListActiveRegionRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so callers must cast or inspect the payload before use.
     */
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
