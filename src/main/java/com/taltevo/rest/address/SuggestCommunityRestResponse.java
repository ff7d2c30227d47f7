package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class SuggestCommunityRestResponse extends RestResponseBase {
    /**
     * Holds a single suggestion, not a list like the other address responses.
     */
    private SuggestCommunityDTO response;

    public SuggestCommunityDTO getResponse() {
        return response;
    }

    public void setResponse(SuggestCommunityDTO response) {
        this.response = response;
    }
}
