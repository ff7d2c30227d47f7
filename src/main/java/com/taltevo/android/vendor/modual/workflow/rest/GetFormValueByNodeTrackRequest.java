package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFormValueByNodeTrackCommand;
import com.taltevo.rest.flow.GetFormValueByNodeTrackRestResponse;

/**
 * The form values submitted with one step of a flow case.
 */
public class GetFormValueByNodeTrackRequest extends RestRequestBase {

    /**
     * WorkflowNodeFormViewerActivity casts the response to GetFormValueByNodeTrackRestResponse, so
     * it must stay the class set here.
     */
    public GetFormValueByNodeTrackRequest(Context context, GetFormValueByNodeTrackCommand command) {
        super(context, command);
        setApi("/flow/getFormValueByNodeTrack");
        setResponseClazz(GetFormValueByNodeTrackRestResponse.class);
    }
}
