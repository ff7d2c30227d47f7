package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class AppDoorOpenStaticRequest extends RestRequestBase {

    /**
     * The reply parses as GetDoorOpenStatisticsRestResponse rather than the String response that
     * most requests here use.
     */
    public AppDoorOpenStaticRequest(Context context, AppDoorOpenStaticCommand cmd) {
        super(context, cmd);
        setApi("/aclink/appDoorOpenStatic");
        setResponseClazz(GetDoorOpenStatisticsRestResponse.class);
    }
}
