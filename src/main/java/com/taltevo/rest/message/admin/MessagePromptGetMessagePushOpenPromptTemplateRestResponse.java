/*
 * REST envelope holding a MessagePushOpenPromptTemplateDTO as its response payload; the getter and
 * setter store and return the same reference, and the implicit constructor leaves it null.
 */
package com.taltevo.rest.message.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message_prompt.MessagePushOpenPromptTemplateDTO;

public class MessagePromptGetMessagePushOpenPromptTemplateRestResponse extends RestResponseBase {
    
    private MessagePushOpenPromptTemplateDTO response;

    public MessagePushOpenPromptTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(MessagePushOpenPromptTemplateDTO response) {
        this.response = response;
    }

}
