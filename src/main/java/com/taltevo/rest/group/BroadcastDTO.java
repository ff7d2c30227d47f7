package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class BroadcastDTO {
    /**
     * Same field name and type as GetBroadcastByTokenCommand.broadcastToken.
     */
    private String broadcastToken;
    private String title;
    /**
     * Timestamp is mutable and the setter stores the caller's object without copying it, so later
     * setTime calls change this DTO. Timestamp.equals(Object) returns false against a plain Date.
     */
    private Timestamp createTime;
    private String creatorName;
    private String content;

    public String getBroadcastToken() {
        return broadcastToken;
    }

    public void setBroadcastToken(String broadcastToken) {
        this.broadcastToken = broadcastToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
