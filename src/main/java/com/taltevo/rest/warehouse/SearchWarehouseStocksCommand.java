package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Stock search filters, all nullable references. ownerType is a free String, so any value is
 * accepted here.
 */
public class SearchWarehouseStocksCommand {
    private Integer namespaceId;
    private String ownerType;
    private Long ownerId;
    private Long warehouseId;
    private String name;
    /**
     * Paging is by anchor only. Unlike SearchMaterialsByCategoryCommand, there is no pageSize
     * field.
     */
    private Long pageAnchor;
    private Long communityId;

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

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
