package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowSubjectByIdCommand;
import com.taltevo.rest.flow.GetFlowSubjectByIdRestResponse;

/**
 * The text and images attached to one step of a flow case.
 */
public class GetFlowSubjectByIdRequest extends RestRequestBase {

    /**
     * The completion callback receives a GetFlowSubjectByIdRestResponse, as configured here.
     */
    public GetFlowSubjectByIdRequest(Context context, GetFlowSubjectByIdCommand command) {
        super(context, command);
        setApi("/flow/getSubjectById");
        setResponseClazz(GetFlowSubjectByIdRestResponse.class);
    }
}
