package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * All five fields are boxed and null when unset. syncStatus and ownerType are Byte, so only -128
 * to 127 fit. id and ownerId are separate Long values.
 */
public class ListDoorAccessCardAuthCommand {
    private Long id;
    private Byte syncStatus;
    private Long pageAnchor;
    private Long ownerId;
    private Byte ownerType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
