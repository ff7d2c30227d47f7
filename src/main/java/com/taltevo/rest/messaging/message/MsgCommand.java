/*
 * Carries one message from a sender user id to a destination user id, with a text body, string
 * metadata and a send mode. All fields are plain bean properties with no checks.
 */
package com.taltevo.rest.messaging.message;

import com.taltevo.rest.messaging.MessagingConstants;

import java.util.HashMap;

public class MsgCommand {
    private Long senderUid;
    private Long dstUid;
    /**
     * Defaults the send mode to the stored-push flag's code, so a command built without
     * setSendMode still has a mode. setSendMode can replace that value with any other value,
     * including null.
     */
    private Integer sendMode = MessagingConstants.MSG_FLAG_STORED_PUSH.getCode();
    private String messageBody;
    /**
     * The metadata field is typed as a concrete HashMap, and the map is kept by reference rather
     * than copied.
     */
    private HashMap<String, String> messageMeta;

    public Integer getSendMode() {
        return sendMode;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public Long getDstUid() {
        return dstUid;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public void setSendMode(Integer sendMode) {
        this.sendMode = sendMode;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public HashMap<String, String> getMessageMeta() {
        return messageMeta;
    }

    public void setMessageMeta(HashMap<String, String> messageMeta) {
        this.messageMeta = messageMeta;
    }
}
