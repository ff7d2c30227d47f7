package com.taltevo.rest.statistics.event;

import com.taltevo.util.StringHelper;

public class StatPostDeviceResponse {
    /**
     * A String, not a StatLogUploadStrategyDTO, so any structure it carries is not parsed here.
     */
    private String uploadStrategy;
    /**
     * Same type as StatEventLogDTO.sessionId.
     */
    private String sessionId;

    public String getUploadStrategy() {
        return uploadStrategy;
    }

    public void setUploadStrategy(String uploadStrategy) {
        this.uploadStrategy = uploadStrategy;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
