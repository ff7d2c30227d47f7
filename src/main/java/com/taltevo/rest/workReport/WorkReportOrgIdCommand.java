package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * Names an organization within a namespace. Both ids are boxed and stay null when absent from the
 * request.
 */
public class WorkReportOrgIdCommand {
    private Integer namespaceId;
    private Long organizationId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
