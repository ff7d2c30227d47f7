package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * Carries remainTypeId for a remind given as remindId or remindIdentifier. remainTypeId is an
 * Integer, so null is distinct from 0, and no range is checked here.
 */
public class UpdateRemindTypeCommand {
    private Long ownerId;
    private Long remindId;
    private String remindIdentifier;
    private Integer remainTypeId;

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

    public Integer getRemainTypeId() {
        return remainTypeId;
    }

    public void setRemainTypeId(Integer remainTypeId) {
        this.remainTypeId = remainTypeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
