package com.taltevo.rest.comment;

import com.taltevo.rest.RestResponseBase;

public class ListCommentsRestResponse extends RestResponseBase {
    /**
     * Wraps one ListCommentsResponse page, not a bare list of comments.
     */
    private ListCommentsResponse response;

    public ListCommentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommentsResponse response) {
        this.response = response;
    }
}
