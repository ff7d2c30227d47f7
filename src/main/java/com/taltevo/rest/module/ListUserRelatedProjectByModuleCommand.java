package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

/**
 * Query parameters for the project listing. No field is required or defaulted here, so unset ones
 * arrive as null.
 */
public class ListUserRelatedProjectByModuleCommand {
    private String ownerType;
    private Long ownerId;
    private Long organizationId;
    private Long appId;
    private Long userId;
    private Long moduleId;
    /**
     * A Byte code with no matching enum in this class; values are passed through unchecked.
     */
    private Byte communityFetchType;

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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Byte getCommunityFetchType() {
        return communityFetchType;
    }

    public void setCommunityFetchType(Byte communityFetchType) {
        this.communityFetchType = communityFetchType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
