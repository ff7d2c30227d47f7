package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload is typed as Object, so readers must check and cast it themselves.
 */
public class PostQrActiveResultRestResponse extends RestResponseBase {
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
