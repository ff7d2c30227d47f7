package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.rest.RestResponseBase;

public class SendVerifyCodeRestResponse extends RestResponseBase {
    /**
     * Typed payload; the reply is parsed into SendVerifyCodeResponse.
     */
    private SendVerifyCodeResponse response;

    public SendVerifyCodeResponse getResponse() {
        return response;
    }

    public void setResponse(SendVerifyCodeResponse response) {
        this.response = response;
    }
}
