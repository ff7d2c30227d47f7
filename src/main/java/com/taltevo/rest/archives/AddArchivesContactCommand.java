package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Names a contact by detailId within organizationId. Both are boxed Longs and may be null.
 */
public class AddArchivesContactCommand {
    private Long organizationId;
    private Long detailId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
