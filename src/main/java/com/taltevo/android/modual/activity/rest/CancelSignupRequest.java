package com.taltevo.android.modual.activity.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Cancels the current user's sign-up for an activity (/activity/cancelSignup).
 */
public class CancelSignupRequest extends RestRequestBase {

    public CancelSignupRequest(Context context, ActivityIdCommand cmd) {
        super(context, cmd);
        setApi("/activity/cancelSignup");
        // The reply is parsed as a plain RestResponseBase, so only its result status is read.
        setResponseClazz(RestResponseBase.class);
    }
}
