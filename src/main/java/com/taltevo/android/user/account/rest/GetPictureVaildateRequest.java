package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.pictureValidate.GetNewPictureValidateCodeCommand;

/**
 * Asks for a new picture validation code; the response is the picture's URL.
 */
public class GetPictureVaildateRequest extends RestRequestBase {

    public GetPictureVaildateRequest(Context context, GetNewPictureValidateCodeCommand command) {
        super(context, command);

        setApi("/pictureValidate/getNewPictureValidateCode");
        // The picture's URL comes back as a plain string response, hence StringRestResponse.
        setResponseClazz(StringRestResponse.class);
    }
}
