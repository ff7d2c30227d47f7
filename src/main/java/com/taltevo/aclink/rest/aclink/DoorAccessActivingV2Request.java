package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class DoorAccessActivingV2Request extends RestRequestBase {

    public DoorAccessActivingV2Request(Context context, DoorAccessActivingV2Command cmd) {
        super(context, cmd);
        setApi("/aclink/activingV2");
        setResponseClazz(ActivingV2RestResponse.class);
    }
}
