package com.taltevo.rest;

/**
 * The payload is a boxed Long that stays null until set. Unboxing it unchecked can throw
 * NullPointerException.
 */
public class LongRestResponse extends RestResponseBase {
    private Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
