package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class CreateRemindRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so the compiler checks nothing about what gets stored.
     */
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
