package com.taltevo.android.rest.hotline;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.SendConversationMessageCommand;

/**
 * Request: send conversation message (/hotline/sendConversationMessage); the reply carries no payload the callers read.
 */
public class SendConversationMessageRequest extends RestRequestBase {

    public SendConversationMessageRequest(Context context, SendConversationMessageCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // No reply class is registered; only the path is set, and callers read no payload from the
        // reply.
        setApi("/hotline/sendConversationMessage");
    }
}
