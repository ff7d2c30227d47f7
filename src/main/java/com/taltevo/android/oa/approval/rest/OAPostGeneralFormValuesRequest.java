package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesCommand;
import com.taltevo.rest.enterpriseApproval.PostGeneralFormValuesRestResponse;

/**
 * Submits a form 2.0 approval: the form values together with the approval that starts its flow.
 */
public class OAPostGeneralFormValuesRequest extends RestRequestBase {

    public OAPostGeneralFormValuesRequest(Context context, PostEnterpriseApprovalFormValuesCommand command) {
        super(context, command);
        // The command type comes from the punch package, but it is posted to the
        // enterpriseApproval endpoint, which replies with PostGeneralFormValuesRestResponse.
        setApi("/enterpriseApproval/postApprovalFormValues");
        setResponseClazz(PostGeneralFormValuesRestResponse.class);
    }
}
