package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsRestResponse;

/**
 * The approvals the user may start in an organization, in groups.
 */
public class ListAvailableEnterpriseApprovals extends RestRequestBase {

    public ListAvailableEnterpriseApprovals(Context context, ListGeneralApprovalCommand command) {
        super(context, command);
        // The command is the general-approval list command, but the endpoint is under
        // enterpriseApproval and the reply is ListEnterpriseApprovalsRestResponse.
        setApi("/enterpriseApproval/listAvailableEnterpriseApprovals");
        setResponseClazz(ListEnterpriseApprovalsRestResponse.class);
    }
}
