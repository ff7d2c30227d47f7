package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

/**
 * Request: request to join (/group/requestToJoin); the reply carries no payload the callers read.
 */
public class RequestToJoinRequest extends RestRequestBase {

    public RequestToJoinRequest(Context context, RequestToJoinGroupCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // This takes the same command type as the QR-code join request; only this path tells the
        // two apart.
        setApi("/group/requestToJoin");
    }
}
