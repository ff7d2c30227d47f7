package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;

/**
 * Wrapper placing ListFileContentsResponse under response.
 */
public class ListFileContentsRestResponse extends RestResponseBase {
    private ListFileContentsResponse response;

    public ListFileContentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFileContentsResponse response) {
        this.response = response;
    }
}
