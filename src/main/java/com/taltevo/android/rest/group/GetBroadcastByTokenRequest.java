package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetBroadcastByTokenCommand;
import com.taltevo.rest.group.GetBroadcastByTokenRestResponse;

/**
 * Request: get broadcast by token (/group/getBroadcastByToken); the reply is a GetBroadcastByTokenRestResponse.
 */
public class GetBroadcastByTokenRequest extends RestRequestBase {

    public GetBroadcastByTokenRequest(Context context, GetBroadcastByTokenCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/group/getBroadcastByToken");
        // The reply is parsed into GetBroadcastByTokenRestResponse; it must match what the
        // endpoint returns.
        setResponseClazz(GetBroadcastByTokenRestResponse.class);
    }
}
