package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose getResponse returns GetShortMessagesResponse, or null before a value is set.
 */
public class GetShortMessagesRestResponse extends RestResponseBase {
    private GetShortMessagesResponse response;

    public GetShortMessagesResponse getResponse() {
        return response;
    }

    public void setResponse(GetShortMessagesResponse response) {
        this.response = response;
    }
}
