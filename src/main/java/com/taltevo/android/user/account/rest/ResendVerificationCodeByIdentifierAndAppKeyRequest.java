package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SendCodeWithPictureValidateCommand;

/**
 * Sends an SMS verification code to the identifier (phone number), checked against the picture
 * code the user typed.
 */
public class ResendVerificationCodeByIdentifierAndAppKeyRequest extends RestRequestBase {

    public ResendVerificationCodeByIdentifierAndAppKeyRequest(Context context, SendCodeWithPictureValidateCommand command) {
        super(context, command);

        // The command carries the picture code the user typed, along with the phone number.
        setApi("/user/resendVerificationCodeByIdentifierAndAppKey");
    }
}
