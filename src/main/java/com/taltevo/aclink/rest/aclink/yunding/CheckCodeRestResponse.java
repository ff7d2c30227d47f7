package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.rest.RestResponseBase;

public class CheckCodeRestResponse extends RestResponseBase {
    /**
     * Typed payload; the reply is parsed into CheckCodeResponse.
     */
    private CheckCodeResponse response;

    public CheckCodeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckCodeResponse response) {
        this.response = response;
    }
}
