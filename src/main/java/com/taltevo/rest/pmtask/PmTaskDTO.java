package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Minimal task reference made of an id plus an owner id and owner type. The task commands use the
 * same owner pair.
 */
public class PmTaskDTO {
    private Long id;
    private Long ownerId;
    private String ownerType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
