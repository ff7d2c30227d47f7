package com.taltevo.android.scan.logon.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.messaging.BlockingEventCommand;

/**
 * Delivers a message (the logon token) to the subject the PC is waiting on.
 */
public class BlockingEventRequest extends RestRequestBase {

    public BlockingEventRequest(Context context, BlockingEventCommand command) {
        super(context, command);

        // Only the path is set; no reply class is given, so callers get no parsed payload.
        setApi("/messaging/blockingEvent");
    }
}
