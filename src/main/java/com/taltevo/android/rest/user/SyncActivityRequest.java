package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.SyncActivityCommand;

/**
 * Request: sync activity (/user/syncActivity); the reply carries no payload the callers read.
 */
public class SyncActivityRequest extends RestRequestBase {

    public SyncActivityRequest(Context context, SyncActivityCommand command) {
        super(context, command);
        init();
    }

    /**
     * Unlike its user siblings, this one parses its reply as a StringRestResponse.
     */
    private void init() {
        setApi("/user/syncActivity");
        setResponseClazz(StringRestResponse.class);
    }
}
