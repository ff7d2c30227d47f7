package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * A warehouse and its owner. ownerType is an unchecked String and ownerId a nullable Long, so the
 * pair may be partly empty.
 */
public class WarehouseDTO {
    private String name;
    private String ownerType;
    private Long ownerId;
    private Long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
