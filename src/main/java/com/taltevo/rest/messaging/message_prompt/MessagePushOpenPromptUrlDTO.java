package com.taltevo.rest.messaging.message_prompt;

import com.taltevo.util.StringHelper;

/**
 * Wraps a single url string, stored as given with no format check.
 */
public class MessagePushOpenPromptUrlDTO {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
