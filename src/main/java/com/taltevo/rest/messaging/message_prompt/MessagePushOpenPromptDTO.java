package com.taltevo.rest.messaging.message_prompt;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString relies wholly on StringHelper.toJsonString.
 */
public class MessagePushOpenPromptDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
