package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class CreateDoorAuthRequest extends RestRequestBase {

    /**
     * The result comes back as a String in StringRestResponse.
     */
    public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createDoorAuth");
        setResponseClazz(StringRestResponse.class);
    }
}
