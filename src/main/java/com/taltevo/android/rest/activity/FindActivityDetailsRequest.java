package com.taltevo.android.rest.activity;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityListCommand;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;

/**
 * Request: find activity details (/activity/findActivityDetails); the reply is a FindActivityDetailsRestResponse.
 */
public class FindActivityDetailsRequest extends RestRequestBase {

    public FindActivityDetailsRequest(Context context, ActivityListCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/activity/findActivityDetails");
        // The reply is parsed into this class, so it must match what the endpoint returns.
        setResponseClazz(FindActivityDetailsRestResponse.class);
    }
}
