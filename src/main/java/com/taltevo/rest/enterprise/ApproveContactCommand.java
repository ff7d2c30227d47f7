package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Names the enterprise and the user to approve. Both ids are boxed and may be null.
 */
public class ApproveContactCommand {
    private Long enterpriseId;
    private Long userId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
