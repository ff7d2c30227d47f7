package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserInfoRestResponse;

/**
 * Request: get user info (/user/getUserInfo); the reply is a GetUserInfoRestResponse.
 */
public class GetUserInfoRequest extends RestRequestBase {

    public GetUserInfoRequest(Context context) {
        super(context);
        init();
    }

    private void init() {
        setApi("/user/getUserInfo");
        setResponseClazz(GetUserInfoRestResponse.class);
    }
}
