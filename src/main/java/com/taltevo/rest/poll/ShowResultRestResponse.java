package com.taltevo.rest.poll;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a PollShowResultResponse as the payload of a RestResponseBase.
 */
public class ShowResultRestResponse extends RestResponseBase {
    private PollShowResultResponse response;

    public PollShowResultResponse getResponse() {
        return response;
    }

    public void setResponse(PollShowResultResponse response) {
        this.response = response;
    }
}
