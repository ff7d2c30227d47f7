package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of a hotline conversation: the conversation and its chat records.
 */
public class ListConversationRecordsResponse {
    /**
     * dto and chatRecordList are set separately, and either may be null.
     */
    private ConversationsDTO dto;
    @ItemType(ChatRecordDTO.class)
    private List<ChatRecordDTO> chatRecordList;

    public ConversationsDTO getDto() {
        return dto;
    }

    public void setDto(ConversationsDTO dto) {
        this.dto = dto;
    }

    public List<ChatRecordDTO> getChatRecordList() {
        return chatRecordList;
    }

    public void setChatRecordList(List<ChatRecordDTO> chatRecordList) {
        this.chatRecordList = chatRecordList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
