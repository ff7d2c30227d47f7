package com.taltevo.rest.remind.command;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Range query with startTime and endTime, an ids list, and a remind given as remindId or
 * remindIdentifier. Nothing here checks that start precedes end or that the two remind keys agree.
 */
public class GetCountOfRemindTimeReflectCommand {
    private Long ownerId;
    private Long startTime;
    private Long endTime;
    /**
     * The element type is restated for runtime because generics are erased.
     */
    @ItemType(Long.class)
    private List<Long> ids;
    private Long remindId;
    private String remindIdentifier;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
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

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public String getRemindIdentifier() {
        return remindIdentifier;
    }

    public void setRemindIdentifier(String remindIdentifier) {
        this.remindIdentifier = remindIdentifier;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
