package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesResponse;

/**
 * The payload type comes from the techpark.punch package, so changes to
 * PostEnterpriseApprovalFormValuesResponse also reshape this response.
 */
public class PostGeneralFormValuesRestResponse extends RestResponseBase {
    private PostEnterpriseApprovalFormValuesResponse response;

    public PostEnterpriseApprovalFormValuesResponse getResponse() {
        return response;
    }

    public void setResponse(PostEnterpriseApprovalFormValuesResponse response) {
        this.response = response;
    }
}
