package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class GetHotlineListCommand {
    /**
     * ownerId and ownerType are not checked to belong together, and all three fields may be null.
     */
    private Long ownerId;
    private String ownerType;
    private String serviceType;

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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
