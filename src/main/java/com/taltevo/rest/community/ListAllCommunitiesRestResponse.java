package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Adds a single payload field, the community list wrapper, to RestResponseBase.
 */
public class ListAllCommunitiesRestResponse extends RestResponseBase {
    private ListAllCommunitiesResponse response;

    public ListAllCommunitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllCommunitiesResponse response) {
        this.response = response;
    }
}
