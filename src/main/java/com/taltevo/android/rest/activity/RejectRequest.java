package com.taltevo.android.rest.activity;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityRejectCommand;

/**
 * Request: reject (/activity/reject); the reply carries no payload the callers read.
 */
public class RejectRequest extends RestRequestBase {

    public RejectRequest(Context context, ActivityRejectCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // No response class is set, as callers read nothing from the reply.
        setApi("/activity/reject");
    }
}
