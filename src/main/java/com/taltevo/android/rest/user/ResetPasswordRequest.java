package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ResetPasswordCommand;

/**
 * Request: reset password (/user/resetPassword); the reply carries no payload the callers read.
 */
public class ResetPasswordRequest extends RestRequestBase {

    public ResetPasswordRequest(Context context, ResetPasswordCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set; no reply class is given.
     */
    private void init() {
        setApi("/user/resetPassword");
    }
}
