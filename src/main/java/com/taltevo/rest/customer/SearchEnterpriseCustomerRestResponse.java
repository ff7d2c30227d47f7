package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

/**
 * RestResponseBase subclass whose payload is the enterprise customer search result.
 */
public class SearchEnterpriseCustomerRestResponse extends RestResponseBase {
    private SearchEnterpriseCustomerResponse response;

    public SearchEnterpriseCustomerResponse getResponse() {
        return response;
    }

    public void setResponse(SearchEnterpriseCustomerResponse response) {
        this.response = response;
    }
}
