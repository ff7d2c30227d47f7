package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * Request carrying one approval id. The field is a boxed Long, so an unset id stays null.
 */
public class GetFlowFormIdByApprovalIdCommand {
    private Long approvalId;

    public Long getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
