package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class DoorAccessActiveV2Request extends RestRequestBase {

    /**
     * This takes the same command as DoorAccessActivedRequest, but the reply is parsed as
     * ActivingV2RestResponse.
     */
    public DoorAccessActiveV2Request(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);
        setApi("/aclink/activeV2");
        setResponseClazz(ActivingV2RestResponse.class);
    }
}
