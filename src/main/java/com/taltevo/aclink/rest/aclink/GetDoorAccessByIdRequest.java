package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetDoorAccessByIdRequest extends RestRequestBase {

    public GetDoorAccessByIdRequest(Context context, GetDoorAccessByIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDoorAccessById");
        // Shares GetDoorAccessAdminInfoRestResponse, so the reply is one DoorAccessDTO rather than
        // a list.
        setResponseClazz(GetDoorAccessAdminInfoRestResponse.class);
    }
}
