package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * All fields are nullable wrappers, so an omitted ownerId, ownerType or pageAnchor arrives as null
 * rather than as zero or empty.
 */
public class ListBroadcastsCommand {
    private Long ownerId;
    private String ownerType;
    private Long pageAnchor;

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
