package com.taltevo.android.rest.pm;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * Request: get request info (/pm/getRequestInfo); the reply is a GetRequestInfoRestResponse.
 */
public class GetRequestInfoRequest extends RestRequestBase {

    public GetRequestInfoRequest(Context context, GetRequestInfoCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // The path is under /pm, while the command and reply come from organization.pm; keep them
        // paired.
        setApi("/pm/getRequestInfo");
        setResponseClazz(GetRequestInfoRestResponse.class);
    }
}
