/*
 * REST envelope whose response field carries one MessagePushOpenPromptDTO over the
 * RestResponseBase fields; with no declared constructor, the payload starts null until
 * setResponse.
 */
package com.taltevo.rest.message.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message_prompt.MessagePushOpenPromptDTO;

public class MessagePromptGetMessagePushOpenPromptRestResponse extends RestResponseBase {
    
    private MessagePushOpenPromptDTO response;

    public MessagePushOpenPromptDTO getResponse() {
        return response;
    }

    public void setResponse(MessagePushOpenPromptDTO response) {
        this.response = response;
    }

}
