package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps SearchCommunityMapContentsResponse. Results and the next anchor are read from response.
 */
public class SearchCommunityMapContentsRestResponse extends RestResponseBase {
    private SearchCommunityMapContentsResponse response;

    public SearchCommunityMapContentsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchCommunityMapContentsResponse response) {
        this.response = response;
    }
}
