package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Carries only the enterprise id. A missing id arrives as null.
 */
public class LeaveEnterpriseCommand {
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
