package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetActivingQrRequest extends RestRequestBase {

    public GetActivingQrRequest(Context context, DoorAccessActivingV2Command cmd) {
        super(context, cmd);
        setApi("/aclink/getActivingQr");
        // The parsed reply's DoorMessage is read through GetActivingQrRestResponse.getResponse.
        setResponseClazz(GetActivingQrRestResponse.class);
    }
}
