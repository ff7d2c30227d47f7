package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommand;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommandRestResponse;

/**
 * The form (2.0) id behind an approval, used to copy a submitted approval into a new form.
 */
public class GetFlowFormIdByApprovalIdRequest extends RestRequestBase {

    public GetFlowFormIdByApprovalIdRequest(Context context, GetFlowFormIdByApprovalIdCommand command) {
        super(context, command);
        // The answer is parsed into this response class. ApprovalActivity.onRestComplete checks
        // for it with instanceof before reading the form id.
        setApi("/enterpriseApproval/getFlowFormIdByApprovalId");
        setResponseClazz(GetFlowFormIdByApprovalIdCommandRestResponse.class);
    }
}
