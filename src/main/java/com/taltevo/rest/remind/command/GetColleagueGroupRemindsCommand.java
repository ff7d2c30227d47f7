package com.taltevo.rest.remind.command;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Busy times of colleagues between startTime and endTime (ms) in the organisation ownerId, asked
 * for targetId (the user the remind is planned for).
 */
public class GetColleagueGroupRemindsCommand {
    private Long ownerId;
    private Long targetId;
    @ItemType(Long.class)
    private List<Long> colleagueUidList;
    private Long startTime;
    private Long endTime;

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

    public List<Long> getColleagueUidList() {
        return colleagueUidList;
    }

    /**
     * Keeps the caller's list by reference. A null list and an empty list stay distinct values
     * here, and no default is applied.
     */
    public void setColleagueUidList(List<Long> colleagueUidList) {
        this.colleagueUidList = colleagueUidList;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
