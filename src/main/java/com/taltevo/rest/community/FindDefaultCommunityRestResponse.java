package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps one CommunityInfoDTO as the payload over RestResponseBase. The payload is null until it is
 * set.
 */
public class FindDefaultCommunityRestResponse extends RestResponseBase {
    private CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityInfoDTO response) {
        this.response = response;
    }
}
