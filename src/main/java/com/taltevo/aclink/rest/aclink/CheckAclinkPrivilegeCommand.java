package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Shared by CheckAclinkPrivilegeRequest and CheckMgmtAuthRequest, so a change to its fields
 * reaches both endpoints.
 */
public class CheckAclinkPrivilegeCommand {
    private Long appId;
    private Long organizationId;
    private Long ownerId;
    private Byte ownerType;
    /**
     * Takes a code string such as "auth" or "monitor", from the getCode of the Community privilege
     * enums.
     */
    private String privilegeType;
    private Long communityId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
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
