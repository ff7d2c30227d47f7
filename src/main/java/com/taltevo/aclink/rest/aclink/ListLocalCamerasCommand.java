package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Both fields are boxed and stay null unless set. ownerType is a Byte, so only -128 to 127 fit.
 */
public class ListLocalCamerasCommand {
    private Long ownerId;
    private Byte ownerType;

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
