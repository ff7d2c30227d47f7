package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ResendVerificationCodeByIdentifierCommand;

/**
 * Request: resend by verify code by identifier and app key (/user/resendByVerifyCodeByIdentifierAndAppKey); the reply carries no payload the callers read.
 */
public class ResendByVerifyCodeByIdentifierAndAppKeyRequest extends RestRequestBase {

    public ResendByVerifyCodeByIdentifierAndAppKeyRequest(Context context, ResendVerificationCodeByIdentifierCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set here, so no reply class is given and callers read nothing from the
     * response.
     */
    private void init() {
        setApi("/user/resendByVerifyCodeByIdentifierAndAppKey");
    }
}
