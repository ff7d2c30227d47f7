package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps SearchTagResponse, so the paging anchor sits inside response.
 */
public class SearchTagRestResponse extends RestResponseBase {
    private SearchTagResponse response;

    public SearchTagResponse getResponse() {
        return response;
    }

    public void setResponse(SearchTagResponse response) {
        this.response = response;
    }
}
