package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class AclinkUrlSettingRequest extends RestRequestBase {

    /**
     * The reply parses as ActivingRestResponse, whose response holds a DoorMessage.
     */
    public AclinkUrlSettingRequest(Context context, AclinkUrlSettingCommand cmd) {
        super(context, cmd);
        setApi("/aclink/urlSetting");
        setResponseClazz(ActivingRestResponse.class);
    }
}
