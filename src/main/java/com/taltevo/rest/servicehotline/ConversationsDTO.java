package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ConversationsDTO {
    /**
     * java.sql.Timestamp; null until set, since no constructor fills it.
     */
    private Timestamp startTime;

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
