package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

/**
 * The class name ends in IdRestResponse, but the payload is a SearchMaterialsByCategoryResponse.
 */
public class SearchMaterialsByCategoryIdRestResponse extends RestResponseBase {
    private SearchMaterialsByCategoryResponse response;

    public SearchMaterialsByCategoryResponse getResponse() {
        return response;
    }

    public void setResponse(SearchMaterialsByCategoryResponse response) {
        this.response = response;
    }
}
