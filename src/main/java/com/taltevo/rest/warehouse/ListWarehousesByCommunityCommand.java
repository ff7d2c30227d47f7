package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Three independent filters, all boxed and nullable. Nothing here requires organizationId and
 * communityId to belong together.
 */
public class ListWarehousesByCommunityCommand {
    private Long organizationId;
    private Long communityId;
    private Integer namespaceId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
