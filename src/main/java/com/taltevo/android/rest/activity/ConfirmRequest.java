package com.taltevo.android.rest.activity;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityConfirmCommand;

/**
 * Request: confirm (/activity/confirm); the reply carries no payload the callers read.
 */
public class ConfirmRequest extends RestRequestBase {

    public ConfirmRequest(Context context, ActivityConfirmCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // No response class is set, since callers read nothing from the reply.
        setApi("/activity/confirm");
    }
}
