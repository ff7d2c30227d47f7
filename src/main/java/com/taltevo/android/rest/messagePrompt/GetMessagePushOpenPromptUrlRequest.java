package com.taltevo.android.rest.messagePrompt;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.message.GetMessagePushOpenPromptUrlRestResponse;
import com.taltevo.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlCommand;

/**
 * Request: get message push open prompt url (/messagePrompt/getMessagePushOpenPromptUrl); the reply is a GetMessagePushOpenPromptUrlRestResponse.
 */
public class GetMessagePushOpenPromptUrlRequest extends RestRequestBase {

    public GetMessagePushOpenPromptUrlRequest(Context context, GetMessagePushOpenPromptUrlCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // The path uses the messagePrompt segment, while the command and reply classes live in the
        // messaging.message_prompt and message packages.
        setApi("/messagePrompt/getMessagePushOpenPromptUrl");
        setResponseClazz(GetMessagePushOpenPromptUrlRestResponse.class);
    }
}
