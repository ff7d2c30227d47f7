package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowStepType;

/**
 * Fires a workflow button (approve, reject, transfer, comment ...). The step type of the button is
 * kept on the request so an error handler can tell, for example, a failed reject from other steps.
 */
public class FireButtonRequest extends RestRequestBase {
    /**
     * Not sent to the server. It stays null unless setFlowStepType is called, so handlers must
     * allow for null.
     */
    private FlowStepType mFlowStepType;

    public FireButtonRequest(Context context, FlowFireButtonCommand command) {
        super(context, command);
        setApi("/flow/fireButton");
        setResponseClazz(FireButtonRestResponse.class);
    }

    public FlowStepType getFlowStepType() {
        return mFlowStepType;
    }

    /**
     * Set before the request runs, so the error callback can read the step type.
     */
    public void setFlowStepType(FlowStepType flowStepType) {
        mFlowStepType = flowStepType;
    }
}
