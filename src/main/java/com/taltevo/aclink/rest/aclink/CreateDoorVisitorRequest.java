package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Binds CreateDoorVisitorCommand to /aclink/createDoorVisitor. The reply is parsed as a
 * StringRestResponse.
 */
public class CreateDoorVisitorRequest extends RestRequestBase {

    public CreateDoorVisitorRequest(Context context, CreateDoorVisitorCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createDoorVisitor");
        setResponseClazz(StringRestResponse.class);
    }
}
