package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * The payload type comes from the punch.admin subpackage, not from this package.
 */
public class PunchListApprovalCategoriesRestResponse extends RestResponseBase {
    private ListApprovalCategoriesResponse response;

    public ListApprovalCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListApprovalCategoriesResponse response) {
        this.response = response;
    }
}
