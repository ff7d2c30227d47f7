package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Messages arrive as plain strings; the list itself is null until a value is set.
 */
public class GetShortMessagesResponse {
    @ItemType(String.class)
    private List<String> messages;

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
