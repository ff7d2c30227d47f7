package com.taltevo.rest;

/**
 * Variant whose payload is a String. It is null until set.
 */
public class StringRestResponse extends RestResponseBase {
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
