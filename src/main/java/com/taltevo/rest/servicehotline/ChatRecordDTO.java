package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ChatRecordDTO {
    /**
     * Boxed Byte; ChatMessageType.fromCode takes this type and yields null for null or unknown
     * values.
     */
    private Byte messageType;
    private String message;
    /**
     * A Byte rather than a boolean, so it can be null or any byte value.
     */
    private Byte isServicer;
    private String url;
    /**
     * java.sql.Timestamp, unlike the Long time fields used in other packages.
     */
    private Timestamp sendTime;

    public Byte getMessageType() {
        return messageType;
    }

    public void setMessageType(Byte messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Byte getIsServicer() {
        return isServicer;
    }

    public void setIsServicer(Byte isServicer) {
        this.isServicer = isServicer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Timestamp getSendTime() {
        return sendTime;
    }

    public void setSendTime(Timestamp sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
