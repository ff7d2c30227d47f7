package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetShortMessagesRequest extends RestRequestBase {

    public GetShortMessagesRequest(Context context, GetShortMessageCommand cmd) {
        // The reply is a list of message strings inside GetShortMessagesRestResponse.
        super(context, cmd);
        setApi("/aclink/getShortMessages");
        setResponseClazz(GetShortMessagesRestResponse.class);
    }
}
