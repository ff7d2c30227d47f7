package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Shop lookup scoped by namespace and owner. namespaceId is an Integer here but a Long in
 * FindContractCommand, so copying between them needs an explicit conversion.
 */
public class GetCommunityMapShopDetailByIdCommand {
    private Integer namespaceId;
    private String ownerType;
    private Long ownerId;
    private Long shopId;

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

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
