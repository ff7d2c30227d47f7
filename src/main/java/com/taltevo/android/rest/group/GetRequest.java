package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;

/**
 * Request: get (/group/get); the reply is a GetRestResponse.
 */
public class GetRequest extends RestRequestBase {

    public GetRequest(Context context, GetGroupCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/group/get");
        // GetRestResponse here is the group one, not the family class of the same name.
        setResponseClazz(GetRestResponse.class);
    }
}
