package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps ListCommunityMapSearchTypesResponse, so the search types sit one level below response.
 */
public class ListCommunityMapSearchTypesRestResponse extends RestResponseBase {
    private ListCommunityMapSearchTypesResponse response;

    public ListCommunityMapSearchTypesResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunityMapSearchTypesResponse response) {
        this.response = response;
    }
}
