package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying one CommunityBizDTO as its payload.
 */
public class FindCommunityBizForAppRestResponse extends RestResponseBase {
    private CommunityBizDTO response;

    public CommunityBizDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityBizDTO response) {
        this.response = response;
    }
}
