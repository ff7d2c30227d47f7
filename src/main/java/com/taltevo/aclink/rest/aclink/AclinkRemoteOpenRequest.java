package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class AclinkRemoteOpenRequest extends RestRequestBase {

    /**
     * Sends the command to /aclink/remoteOpen and reads the reply as a StringRestResponse.
     */
    public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand cmd) {
        super(context, cmd);
        setApi("/aclink/remoteOpen");
        setResponseClazz(StringRestResponse.class);
    }
}
