package com.taltevo.android.modual.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.GetUserAuthFormInfoRestResponse;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoCommand;

/**
 * Asks which form the user fills in to authenticate for an address type.
 */
public class GetUserAuthFormInfoRequest extends RestRequestBase {

    /**
     * The reply is parsed into GetUserAuthFormInfoRestResponse because the response class is
     * registered here, before the request is called.
     */
    public GetUserAuthFormInfoRequest(Context context, GetUserAuthFormInfoCommand command) {
        super(context, command);

        setApi("/admin/community/getUserAuthFormInfo");
        setResponseClazz(GetUserAuthFormInfoRestResponse.class);
    }
}
