package com.taltevo.rest.launchad;

import com.taltevo.util.StringHelper;

/**
 * contentUrl and contentUri are separate strings, so keep them distinct when mapping. contentType
 * is a raw Byte. LaunchAdType.fromCode turns 0 into IMAGE and 1 into VIDEO, and returns null for
 * anything else.
 */
public class LaunchAdDTO {
    private String contentUrl;
    private Integer timesPerDay;
    private Integer displayInterval;
    private Byte status;
    private Byte contentType;
    private Byte skipFlag;
    private String contentUri;
    /**
     * actionType is a raw Byte. ActionType.fromCode maps 0 to 70 and returns null outside that
     * range.
     */
    private Byte actionType;
    private String actionData;
    /**
     * durationTime is a Long, while displayInterval and timesPerDay are Integers. Any of them may
     * be null.
     */
    private Long durationTime;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Integer getTimesPerDay() {
        return timesPerDay;
    }

    public void setTimesPerDay(Integer timesPerDay) {
        this.timesPerDay = timesPerDay;
    }

    public Integer getDisplayInterval() {
        return displayInterval;
    }

    public void setDisplayInterval(Integer displayInterval) {
        this.displayInterval = displayInterval;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getContentType() {
        return contentType;
    }

    public void setContentType(Byte contentType) {
        this.contentType = contentType;
    }

    public Byte getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(Byte skipFlag) {
        this.skipFlag = skipFlag;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public Long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
