package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.CreateBroadcastCommand;

/**
 * Request: create broadcast (/group/createBroadcast); the reply carries no payload the callers read.
 */
public class CreateBroadcastRequest extends RestRequestBase {

    public CreateBroadcastRequest(Context context, CreateBroadcastCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // No response class is set; callers do not read the reply.
        setApi("/group/createBroadcast");
    }
}
