/*
 * REST envelope whose response field holds a MessagePushOpenPromptUrlDTO; with no declared
 * constructor, the implicit no-argument one leaves the payload null until setResponse assigns it.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message_prompt.MessagePushOpenPromptUrlDTO;

public class GetMessagePushOpenPromptUrlRestResponse extends RestResponseBase {
    
    private MessagePushOpenPromptUrlDTO response;

    public MessagePushOpenPromptUrlDTO getResponse() {
        return response;
    }

    public void setResponse(MessagePushOpenPromptUrlDTO response) {
        this.response = response;
    }

}
