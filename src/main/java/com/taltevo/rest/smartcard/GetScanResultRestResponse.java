package com.taltevo.rest.smartcard;

import com.taltevo.rest.RestResponseBase;

public class GetScanResultRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so readers must cast or inspect the payload.
     */
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
