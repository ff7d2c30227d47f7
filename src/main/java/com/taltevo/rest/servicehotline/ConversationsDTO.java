package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ConversationsDTO {
    private Long startTime;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
