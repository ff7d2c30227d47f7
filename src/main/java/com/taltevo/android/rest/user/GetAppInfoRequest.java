package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.appurl.GetAppInfoCommand;
import com.taltevo.rest.appurl.GetAppInfoRestResponse;

/**
 * Request: get app info (/user/getAppInfo); the reply is a GetAppInfoRestResponse.
 */
public class GetAppInfoRequest extends RestRequestBase {

    public GetAppInfoRequest(Context context, GetAppInfoCommand command) {
        super(context, command);
        init();
    }

    /**
     * Callers cast getRestResponse() to GetAppInfoRestResponse, so keep this class matched to that
     * cast.
     */
    private void init() {
        setApi("/user/getAppInfo");
        setResponseClazz(GetAppInfoRestResponse.class);
    }
}
