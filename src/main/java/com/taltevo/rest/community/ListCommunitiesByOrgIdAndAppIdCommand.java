package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Request keyed by organization id and app id. Both are boxed Longs, and nothing here requires
 * either one.
 */
public class ListCommunitiesByOrgIdAndAppIdCommand {
    private Long organizationId;
    private Long appId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
