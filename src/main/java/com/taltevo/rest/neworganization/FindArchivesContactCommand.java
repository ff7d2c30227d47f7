package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

/**
 * Carries an organization id and a user id; both are boxed and may arrive null.
 */
public class FindArchivesContactCommand {
    private Long organizationId;
    private Long userId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
