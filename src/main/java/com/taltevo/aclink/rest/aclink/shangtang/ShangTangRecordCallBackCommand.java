/*
 * Holds one callback message: an id, an event type, a send time and a nested data object, with
 * plain accessors and JSON text from toString. Nothing here is validated, so any field may be
 * null.
 */
package com.taltevo.aclink.rest.aclink.shangtang;

import com.taltevo.util.StringHelper;

public class ShangTangRecordCallBackCommand {
    private String messageId;
    /**
     * eventType and sendTime are boxed types, so unboxing them into int or long without a null
     * check throws NullPointerException.
     */
    private Integer eventType;
    private Long sendTime;
    /**
     * The nested payload is stored by reference, so changes made to it through another reference
     * are visible here.
     */
    private ShangTangMessageDataDTO data;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public ShangTangMessageDataDTO getData() {
        return data;
    }

    public void setData(ShangTangMessageDataDTO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
