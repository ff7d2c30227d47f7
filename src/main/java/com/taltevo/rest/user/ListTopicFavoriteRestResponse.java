package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * Shares the ListPostResponse payload with ListPostedTopicsRestResponse.
 */
public class ListTopicFavoriteRestResponse extends RestResponseBase {
    private ListPostResponse response;

    public ListPostResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostResponse response) {
        this.response = response;
    }
}
