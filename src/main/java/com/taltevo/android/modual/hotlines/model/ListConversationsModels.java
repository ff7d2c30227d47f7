package com.taltevo.android.modual.hotlines.model;

import java.sql.Timestamp;

/**
 * One row of the hotline conversation list: who, when it started, the last message and how many
 * messages are unread.
 */
public class ListConversationsModels {

    private String url;
    private String realName;
    /**
     * Null until set.
     */
    private Timestamp startTime;
    private String lastMessageBody;
    /**
     * Stays 0 unless set, so a row with no count shows nothing unread.
     */
    private int unreadCount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public String getLastMessageBody() {
        return lastMessageBody;
    }

    public void setLastMessageBody(String lastMessageBody) {
        this.lastMessageBody = lastMessageBody;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
