package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Both fields may be null; nothing here checks that organizationId or contactName is set.
 */
public class ApplyForEnterpriseContactCommand {
    private Long organizationId;
    private String contactName;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
