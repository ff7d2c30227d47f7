package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * Carries remindTagId for a remind given as remindId or remindIdentifier. Any of these may be
 * null, and nothing here checks that the two remind keys agree.
 */
public class UpdateRemindTagCommand {
    private Long ownerId;
    private Long remindId;
    private String remindIdentifier;
    private Long remindTagId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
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

    public Long getRemindTagId() {
        return remindTagId;
    }

    public void setRemindTagId(Long remindTagId) {
        this.remindTagId = remindTagId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
