package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Same owner and community filters as SearchWarehouseStocksCommand, without warehouseId or name.
 * Paging uses pageAnchor only, and every field may be null.
 */
public class SearchWarehousesCommand {
    private Integer namespaceId;
    private String ownerType;
    private Long ownerId;
    private Long communityId;
    private Long pageAnchor;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
