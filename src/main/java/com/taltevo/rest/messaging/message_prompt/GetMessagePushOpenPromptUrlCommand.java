package com.taltevo.rest.messaging.message_prompt;

import com.taltevo.util.StringHelper;

public class GetMessagePushOpenPromptUrlCommand {
    /**
     * An Integer, not a Long like most ids here; null when the caller sends none.
     */
    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
