package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CheckVerifyCodeCommand;

/**
 * Request: check verify code (/user/checkVerifyCode); the reply carries no payload the callers read.
 */
public class CheckVerifyCodeRequest extends RestRequestBase {

    public CheckVerifyCodeRequest(Context context, CheckVerifyCodeCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set; no reply class, so the outcome is read from the base reply.
     */
    private void init() {
        setApi("/user/checkVerifyCode");
    }
}
