package com.taltevo.android.rest.hotline;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.UpdateEvaluationCommand;

/**
 * Request: update evaluation (/hotline/updateEvaluation); the reply carries no payload the callers read.
 */
public class UpdateEvaluationRequest extends RestRequestBase {

    public UpdateEvaluationRequest(Context context, UpdateEvaluationCommand command) {
        super(context, command);
        // The path is set directly in the constructor; there is no init() and no reply class.
        setApi("/hotline/updateEvaluation");
    }
}
