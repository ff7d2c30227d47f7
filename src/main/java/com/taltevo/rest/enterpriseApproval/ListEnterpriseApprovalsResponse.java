package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListEnterpriseApprovalsResponse {
    /**
     * The annotation repeats the element class because List generics are erased at runtime. Change
     * both together.
     */
    @ItemType(EnterpriseApprovalGroupDTO.class)
    private List<EnterpriseApprovalGroupDTO> groups;

    public List<EnterpriseApprovalGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<EnterpriseApprovalGroupDTO> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
