package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Request for a ListBizActivitiesResponse. pageSize is a boxed Integer with no range check, so the
 * setter accepts null, zero or negative values.
 */
public class ListBizActivitiesCommand {
    private Integer namespaceId;
    private Integer pageSize;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
