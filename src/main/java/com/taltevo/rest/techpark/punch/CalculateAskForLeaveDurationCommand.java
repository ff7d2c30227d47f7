package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * The start time, end time and timeUnit are strings, so their format and allowed units are set by
 * whatever parses them. This class checks none of them.
 */
public class CalculateAskForLeaveDurationCommand {
    private Long organizationId;
    private String startTime;
    private String endTime;
    private String timeUnit;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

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

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
