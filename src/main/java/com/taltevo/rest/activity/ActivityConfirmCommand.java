package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Names the roster entry and family being confirmed. All three fields may be null; nothing here
 * requires any of them.
 */
public class ActivityConfirmCommand {
    private Long rosterId;
    private Long confirmFamilyId;
    private String targetName;

    public Long getRosterId() {
        return rosterId;
    }

    public void setRosterId(Long rosterId) {
        this.rosterId = rosterId;
    }

    public Long getConfirmFamilyId() {
        return confirmFamilyId;
    }

    public void setConfirmFamilyId(Long confirmFamilyId) {
        this.confirmFamilyId = confirmFamilyId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
