package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetDoorAccessByHardwareIdRequest extends RestRequestBase {

    public GetDoorAccessByHardwareIdRequest(Context context, GetDoorAccessByHardwareIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDoorAccessByHardwareId");
        // The reply is paged: GetDoorAccessByHardwareIdResponse returns doors along with a
        // nextPageAnchor.
        setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
    }
}
