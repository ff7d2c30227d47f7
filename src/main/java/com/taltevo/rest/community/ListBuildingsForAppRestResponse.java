package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a ListBuildingsForAppResponse as the payload on top of the RestResponseBase fields.
 */
public class ListBuildingsForAppRestResponse extends RestResponseBase {
    private ListBuildingsForAppResponse response;

    public ListBuildingsForAppResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingsForAppResponse response) {
        this.response = response;
    }
}
