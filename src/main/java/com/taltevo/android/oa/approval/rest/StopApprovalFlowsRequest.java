package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterpriseApproval.ApprovalFlowIdsCommand;

/**
 * Stops (cancels) the given approval flow cases.
 */
public class StopApprovalFlowsRequest extends RestRequestBase {

    public StopApprovalFlowsRequest(Context context, ApprovalFlowIdsCommand command) {
        super(context, command);
        // Unlike the sibling requests, this sets no response class, so callers should use only the
        // call's success or error.
        setApi("/enterpriseApproval/stopApprovalFlows");
    }
}
