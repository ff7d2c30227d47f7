package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * The remind is given twice, as remindId and as remindIdentifier. This class neither requires one
 * nor checks that both name the same remind.
 */
public class QuitSharedRemindCommand {
    private Long ownerId;
    private Long targetId;
    private Long remindId;
    private String remindIdentifier;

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
