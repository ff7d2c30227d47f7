package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of messages plus the anchor to send back for the next page.
 */
public class FetchMessageCommandResponse {
    /**
     * MessageDTO is named here because erasure hides it from reflection.
     */
    @ItemType(MessageDTO.class)
    private List<MessageDTO> messages;
    private Long nextPageAnchor;

    public List<MessageDTO> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageDTO> messages) {
        this.messages = messages;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
