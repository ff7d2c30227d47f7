package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries ListIndustryTypesResponse in response, on top of the RestResponseBase fields.
 */
public class ListIndustryTypesRestResponse extends RestResponseBase {
    private ListIndustryTypesResponse response;

    public ListIndustryTypesResponse getResponse() {
        return response;
    }

    public void setResponse(ListIndustryTypesResponse response) {
        this.response = response;
    }
}
