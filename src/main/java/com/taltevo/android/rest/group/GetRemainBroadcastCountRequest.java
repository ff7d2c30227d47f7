package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetRemainBroadcastCountCommand;
import com.taltevo.rest.group.GetRemainBroadcastCountRestResponse;

/**
 * Request: get remain broadcast count (/group/getRemainBroadcastCount); the reply is a GetRemainBroadcastCountRestResponse.
 */
public class GetRemainBroadcastCountRequest extends RestRequestBase {

    public GetRemainBroadcastCountRequest(Context context, GetRemainBroadcastCountCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/group/getRemainBroadcastCount");
        // The reply is parsed into GetRemainBroadcastCountRestResponse; keep it in step with the
        // endpoint.
        setResponseClazz(GetRemainBroadcastCountRestResponse.class);
    }
}
