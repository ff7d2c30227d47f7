package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

public class ComponentAskForLeaveValue {
    /**
     * Start and end times are strings. Nothing here checks their format or that the end follows
     * the start.
     */
    private String startTime;
    private String endTime;
    /**
     * Double is binary floating point, so 0.1 plus 0.2 is not exactly 0.3. durationDisplay carries
     * the text to show separately.
     */
    private Double duration;
    private String timeUnit;
    private Long restId;
    private String restName;
    private String durationDisplay;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public Long getRestId() {
        return restId;
    }

    public void setRestId(Long restId) {
        this.restId = restId;
    }

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getDurationDisplay() {
        return durationDisplay;
    }

    public void setDurationDisplay(String durationDisplay) {
        this.durationDisplay = durationDisplay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
