package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;

/**
 * Wrapper around ListEnterpriseApprovalsResponse. The groups list sits one level deeper, under
 * response.
 */
public class ListEnterpriseApprovalsRestResponse extends RestResponseBase {
    private ListEnterpriseApprovalsResponse response;

    public ListEnterpriseApprovalsResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseApprovalsResponse response) {
        this.response = response;
    }
}
