package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Carries a free-text reason together with the roster and family ids. Any of the three may be
 * null; nothing here requires them.
 */
public class ActivityRejectCommand {
    private String reason;
    private Long rosterId;
    private Long familyId;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getRosterId() {
        return rosterId;
    }

    public void setRosterId(Long rosterId) {
        this.rosterId = rosterId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
