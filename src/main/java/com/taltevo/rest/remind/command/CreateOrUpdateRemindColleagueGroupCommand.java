package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateRemindColleagueGroupCommand {
    /**
     * Only targetId is carried; no name or member fields exist here.
     */
    private Long targetId;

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
