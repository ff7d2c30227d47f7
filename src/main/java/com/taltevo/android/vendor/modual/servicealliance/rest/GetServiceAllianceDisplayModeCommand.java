package com.taltevo.android.vendor.modual.servicealliance.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /yellowPage/getServiceAllianceDisplayMode: how the providers under a parent category are shown.
 */
public class GetServiceAllianceDisplayModeCommand {
    /**
     * All three fields are boxed or references, so each can be left null when the caller does not
     * set it.
     */
    private String ownerType;
    private Long ownerId;
    private Long parentId;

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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        // Prints the command as JSON, the same form used by the other commands of this module.
        return StringHelper.toJsonString(this);
    }
}
