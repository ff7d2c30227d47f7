package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * namespaceId is an Integer while the other ids are Long. Unboxing any null field throws
 * NullPointerException.
 */
public class GeneralFormReminderCommand {
    private Long sourceId;
    private Integer namespaceId;
    private Long currentOrganizationId;
    private Long ownerId;
    private String ownerType;
    /**
     * GeneralFormSourceType.fromCode maps 0 to GENERAL_APPROVE and gives null for any other value.
     */
    private Byte sourceType;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCurrentOrganizationId() {
        return currentOrganizationId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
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

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
