package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;

/**
 * Wrapper that adds the form-id payload to the shared RestResponseBase fields. The payload may be
 * null.
 */
public class GetFlowFormIdByApprovalIdCommandRestResponse extends RestResponseBase {
    private GetFlowFormIdByApprovalIdResponse response;

    public GetFlowFormIdByApprovalIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetFlowFormIdByApprovalIdResponse response) {
        this.response = response;
    }
}
