package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;

/**
 * Wrapper that puts the catalog list one level down, under response.
 */
public class ListFileCatalogsRestResponse extends RestResponseBase {
    private ListFileCatalogsResponse response;

    public ListFileCatalogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFileCatalogsResponse response) {
        this.response = response;
    }
}
