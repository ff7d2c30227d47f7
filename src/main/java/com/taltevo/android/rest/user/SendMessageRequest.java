package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SendMessageCommand;

/**
 * Request: send message (/user/sendMessage); the reply carries no payload the callers read.
 */
public class SendMessageRequest extends RestRequestBase {

    public SendMessageRequest(Context context, SendMessageCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set; no reply class is given.
     */
    private void init() {
        setApi("/user/sendMessage");
    }
}
