package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Paged request keyed by owner with no parking lot id. Every field, including the page size, is
 * nullable and unchecked here.
 */
public class ListParkingRechargeOrdersCommand {
    private Byte ownerType;
    private Long ownerId;
    /**
     * rechargeType is a raw Byte code and stays null when it is not sent.
     */
    private Byte rechargeType;
    private Integer pageSize;
    private Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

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

    public Byte getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Byte rechargeType) {
        this.rechargeType = rechargeType;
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
