package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

public class EnterpriseApprovalGroupDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
