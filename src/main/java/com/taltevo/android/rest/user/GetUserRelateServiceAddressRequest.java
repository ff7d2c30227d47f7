package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

/**
 * Request: get user relate service address (/user/getUserRelateServiceAddress); the reply is a GetUserRelateServiceAddressRestResponse.
 */
public class GetUserRelateServiceAddressRequest extends RestRequestBase {

    /**
     * Takes no command; only the context goes to the base constructor, and init() sets the path
     * and reply class.
     */
    public GetUserRelateServiceAddressRequest(Context context) {
        super(context);
        init();
    }

    private void init() {
        setApi("/user/getUserRelateServiceAddress");
        setResponseClazz(GetUserRelateServiceAddressRestResponse.class);
    }
}
