package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * The owner is identified by the pair ownerType and ownerId within namespaceId. An id alone does
 * not say what kind of owner it is.
 */
public class ListApprovalCategoriesCommand {
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
