package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * Scoped by ownerId and targetId. Both are nullable and receive no default value.
 */
public class ListRemindColleagueGroupsCommand {
    private Long ownerId;
    private Long targetId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
