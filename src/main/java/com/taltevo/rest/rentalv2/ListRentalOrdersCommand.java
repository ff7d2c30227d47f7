package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Like FindRentalBillsCommand, but adds resourceType, a string that RentalV2ResourceType.fromCode
 * accepts.
 */
public class ListRentalOrdersCommand {
    /**
     * fromCode matches case-sensitively, so "Conference" maps to null, not CONFERENCE.
     */
    private String resourceType;
    private Long resourceTypeId;
    private Byte billStatus;
    private Integer pageSize;
    /**
     * A null pageSize or pageAnchor stays null rather than 0. ListRentalOrdersResponse returns
     * nextPageAnchor as the same Long type.
     */
    private Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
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
