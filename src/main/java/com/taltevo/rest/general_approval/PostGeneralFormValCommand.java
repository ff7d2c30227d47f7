package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class PostGeneralFormValCommand {
    /**
     * GeneralFormSourceType.fromCode reads a byte like this one: 0 maps to GENERAL_APPROVE,
     * anything else to null.
     */
    private Byte sourceType;
    private String ownerType;
    private Long ownerId;
    /**
     * Ids are boxed Longs. Compare them with equals, since == compares references.
     */
    private Long orgId;
    private Long sourceId;

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
