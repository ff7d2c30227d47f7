package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * All three fields are boxed and null when unset. ownerType is a Byte, so only values from -128 to
 * 127 fit.
 */
public class ListCameraLabelCommand {
    private Long ownerId;
    private Byte ownerType;
    private Long pageAnchor;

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
