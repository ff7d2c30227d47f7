package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * All fields are boxed types, so any field not set stays null rather than 0.
 */
public class QueryDoorAccessAdminCommand {
    private Long pageAnchor;
    private Byte doorType;
    private String search;
    private Long ownerId;
    private Byte ownerType;
    /**
     * pageSize is stored as given; nothing here bounds it, so null, zero or negative values pass
     * through.
     */
    private Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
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

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
