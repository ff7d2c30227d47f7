package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2Command;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2RestResponse;

/**
 * One flow case with its content (entities), lanes and logs, for the case detail screen.
 */
public class GetFlowCaseDetailByIdV2Request extends RestRequestBase {

    /**
     * The response class set here decides what the completion callback can cast the response to.
     */
    public GetFlowCaseDetailByIdV2Request(Context context, GetFlowCaseDetailByIdV2Command command) {
        super(context, command);
        setApi("/flow/getFlowCaseDetailByIdV2");
        setResponseClazz(GetFlowCaseDetailByIdV2RestResponse.class);
    }
}
