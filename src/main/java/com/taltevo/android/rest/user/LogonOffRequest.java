package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Request: logon off (/user/logonOff); the reply carries no payload the callers read.
 */
public class LogonOffRequest extends RestRequestBase {

    /**
     * Takes no command, and no reply class is set.
     */
    public LogonOffRequest(Context context) {
        super(context);
        init();
    }

    private void init() {
        setApi("/user/logonOff");
    }
}
