package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class DoorAccessActivedRequest extends RestRequestBase {

    public DoorAccessActivedRequest(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);
        setApi("/aclink/actived");
        // The reply is parsed as ActivingRestResponse, the same type both activing requests use.
        setResponseClazz(ActivingRestResponse.class);
    }
}
