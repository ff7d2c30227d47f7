package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class BlockingEventCommand {
    private String message;
    private String subjectId;
    /**
     * Boxed Integer with no unit or range check here, so null, zero or negative values pass
     * through as given.
     */
    private Integer timeOut;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
