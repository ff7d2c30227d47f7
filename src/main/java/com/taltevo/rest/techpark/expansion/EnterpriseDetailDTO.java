package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Plain holder for an enterprise's id, name and address. All fields are boxed or reference types,
 * so an unset field stays null rather than zero.
 */
public class EnterpriseDetailDTO {
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    private String enterpriseName;
    private String address;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
