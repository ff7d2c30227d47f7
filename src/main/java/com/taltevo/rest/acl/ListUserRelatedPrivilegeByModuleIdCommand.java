package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Both ids are boxed Longs, so either may be null when the caller leaves it out. Nothing here
 * requires them.
 */
public class ListUserRelatedPrivilegeByModuleIdCommand {
    private Long moduleId;
    private Long organizationId;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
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
