package com.taltevo.rest.statistics.event;

import java.util.Map;
import com.taltevo.util.StringHelper;

/**
 * One event log entry; no field is required or validated here.
 */
public class StatEventLogDTO {
    private String sessionId;
    /**
     * Neither logId nor sessionId is checked for uniqueness here.
     */
    private Long logId;
    private Long deviceTime;
    private String eventName;
    private String version;
    /**
     * String-to-String map, so other value types must be converted before setting. A null map and
     * an empty map are distinct.
     */
    private Map<String, String> param;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public Long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(Long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
