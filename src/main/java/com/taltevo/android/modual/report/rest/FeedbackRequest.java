package com.taltevo.android.modual.report.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Sends a report to the operators (/user/feedback).
 */
public class FeedbackRequest extends RestRequestBase {

    public FeedbackRequest(Context context, FeedbackCommand cmd) {
        super(context, cmd);
        setApi("/user/feedback");
        // Only the base response is read; success carries no data for this screen.
        setResponseClazz(RestResponseBase.class);
    }
}
