package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;

/**
 * Request: get user system info (/user/getUserSystemInfo); the reply is a SystemInfoRestResponse.
 */
public class GetUserSystemInfoRequest extends RestRequestBase {

    public GetUserSystemInfoRequest(Context context, SystemInfoCommand command) {
        super(context, command);
        init();
    }

    /**
     * Reply is read as SystemInfoRestResponse; keep this matched to any cast of getRestResponse().
     */
    private void init() {
        setApi("/user/getUserSystemInfo");
        setResponseClazz(SystemInfoRestResponse.class);
    }
}
