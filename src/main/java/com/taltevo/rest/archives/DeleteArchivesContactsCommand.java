package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Detail ids within one organization. Null, empty or repeated ids pass through this class
 * unchanged.
 */
public class DeleteArchivesContactsCommand {
    @ItemType(Long.class)
    private List<Long> detailIds;
    private Long organizationId;

    public List<Long> getDetailIds() {
        return detailIds;
    }

    public void setDetailIds(List<Long> detailIds) {
        this.detailIds = detailIds;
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
