package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Command of /rental/findRentalBills: one page of the user's rental bills of a resource type, optionally only those of one status scope.
 */
public class FindRentalBillsCommand {
    private Long resourceTypeId;
    /**
     * A Byte rather than a primitive, so an omitted status arrives as null instead of 0.
     */
    private Byte billStatus;
    /**
     * Anchor paging: FindRentalBillsCommandResponse returns nextPageAnchor of this same Long type.
     */
    private Long pageAnchor;
    /**
     * Boxed, so an unset page size reaches the handler as null, not 0.
     */
    private Integer pageSize;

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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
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
