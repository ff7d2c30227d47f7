package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;

/**
 * Checks the SMS verification code and sets the new (digested) password.
 */
public class CheckVerifyCodeAndResetPasswordRequest extends RestRequestBase {

    public CheckVerifyCodeAndResetPasswordRequest(Context context, CheckVerifyCodeAndResetPasswordCommand command) {
        super(context, command);

        // The command is sent as the request body. No response class is set here, unlike the other
        // requests in this package.
        setApi("/user/checkVerifyCodeAndResetPassword");
    }
}
