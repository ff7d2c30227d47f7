package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Holds only owner fields and no parking lot id, so the request is not limited to one lot.
 */
public class ListOwnerCardsCommand {
    private Byte ownerType;
    private Long ownerId;

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
