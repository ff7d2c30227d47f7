package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;

/**
 * Adds one SearchFilesResponse payload to the fields inherited from RestResponseBase.
 */
public class SearchFilesRestResponse extends RestResponseBase {
    private SearchFilesResponse response;

    public SearchFilesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFilesResponse response) {
        this.response = response;
    }
}
