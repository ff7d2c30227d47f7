package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ApprovalFlowIdsCommand {
    /**
     * List of flow case ids. A null list and an empty list are distinct states here.
     */
    @ItemType(Long.class)
    private List<Long> flowCaseIds;

    public List<Long> getFlowCaseIds() {
        return flowCaseIds;
    }

    public void setFlowCaseIds(List<Long> flowCaseIds) {
        this.flowCaseIds = flowCaseIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
