package com.taltevo.rest.userauth.business_value;

import com.taltevo.util.StringHelper;

/**
 * Holds an organization id and a name side by side. Nothing here keeps them consistent, and either
 * may be null.
 */
public class UserAuthGeneralFormV2BusinessValueOrganizationInfo {
    private Long organizationId;
    private String organizationName;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
