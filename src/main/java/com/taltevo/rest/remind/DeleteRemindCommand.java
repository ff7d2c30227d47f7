package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Carries both a numeric id and a string remindIdentifier. Nothing here requires either one or
 * checks that both name the same remind.
 */
public class DeleteRemindCommand {
    private Long ownerId;
    private Long targetId;
    private Long id;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
