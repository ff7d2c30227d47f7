package com.taltevo.rest;

/**
 * The payload is a plain Object, so every reader has to cast it to the type it expects.
 */
public class RestResponse extends RestResponseBase {
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
