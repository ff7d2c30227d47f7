package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * The date bounds are Strings, unlike the Long startTime and endTime of other remind commands. No
 * format, and no ordering of start before end, is enforced here.
 */
public class ListRemindRedBadgesCommand {
    private Long ownerId;
    private Long targetId;
    private String dateStartTime;
    private String dateEndTime;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getDateStartTime() {
        return dateStartTime;
    }

    public void setDateStartTime(String dateStartTime) {
        this.dateStartTime = dateStartTime;
    }

    public String getDateEndTime() {
        return dateEndTime;
    }

    public void setDateEndTime(String dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
