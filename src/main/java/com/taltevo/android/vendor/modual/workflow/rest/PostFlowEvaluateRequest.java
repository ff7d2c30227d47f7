package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.PostFlowEvaluateCommand;

/**
 * Sends the user's evaluation of a flow case; the reply carries no body the caller reads.
 */
public class PostFlowEvaluateRequest extends RestRequestBase {

    public PostFlowEvaluateRequest(Context context, PostFlowEvaluateCommand command) {
        super(context, command);
        setApi("/flow/postEvaluate");
        // Only the common reply fields are parsed, since the caller reads no body from this call.
        setResponseClazz(RestResponseBase.class);
    }
}
