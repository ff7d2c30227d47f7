package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

/**
 * One boxed organization id, null when the caller leaves it out.
 */
public class ListFileCatalogsCommand {
    private Long organizationId;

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
