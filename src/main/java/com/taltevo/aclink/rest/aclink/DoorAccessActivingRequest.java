package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class DoorAccessActivingRequest extends RestRequestBase {

    public DoorAccessActivingRequest(Context context, DoorAccessActivingCommand cmd) {
        super(context, cmd);
        setApi("/aclink/activing");
        setResponseClazz(ActivingRestResponse.class);
    }
}
