package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

/**
 * Paging values carry no defaults or bounds here; a null, zero or negative pageOffset or pageSize
 * passes through unchanged.
 */
public class ListEnterpriseNoticeCommand {
    private Long organizationId;
    private Integer pageOffset;
    private Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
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
