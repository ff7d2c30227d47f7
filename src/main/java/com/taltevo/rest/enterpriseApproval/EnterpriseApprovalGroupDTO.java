package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Named group of approvals. approvals is null until set.
 */
public class EnterpriseApprovalGroupDTO {
    private Long id;
    private String groupName;
    @ItemType(EnterpriseApprovalDTO.class)
    private List<EnterpriseApprovalDTO> approvals;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<EnterpriseApprovalDTO> getApprovals() {
        return approvals;
    }

    public void setApprovals(List<EnterpriseApprovalDTO> approvals) {
        this.approvals = approvals;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
