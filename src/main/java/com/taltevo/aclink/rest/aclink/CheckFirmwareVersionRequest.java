package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class CheckFirmwareVersionRequest extends RestRequestBase {

    /**
     * The reply parses as CheckFirmwareVersionRestResponse, whose response is a single String.
     */
    public CheckFirmwareVersionRequest(Context context, CheckFirmwareVersionCommand cmd) {
        super(context, cmd);
        setApi("/aclink/checkFirmwareVersion");
        setResponseClazz(CheckFirmwareVersionRestResponse.class);
    }
}
