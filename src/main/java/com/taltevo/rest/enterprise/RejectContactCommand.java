package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Same ids as ApproveContactCommand, plus rejectText, which has no length or null check here.
 */
public class RejectContactCommand {
    private Long enterpriseId;
    private Long userId;
    private String rejectText;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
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
