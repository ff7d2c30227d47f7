package com.taltevo.android.group.rest;

import com.taltevo.util.StringHelper;

/**
 * Answer to an application about a club: the club, the applicant and, for a refusal, the reason.
 */
public class GroupApplyCommand {
    /**
     * Boxed, so an id that was never set stays null rather than 0.
     */
    private Long groupId;
    private Long userId;
    /**
     * Filled only for a refusal; left null when approving.
     */
    private String rejectText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
