package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Paged request for one owner and lot. pageAnchor and pageSize are nullable, and nothing in this
 * class limits the size.
 */
public class ListParkingCardRequestsCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    /**
     * pageAnchor is a Long, the same type as nextPageAnchor in ListParkingCardRequestsResponse.
     */
    private Long pageAnchor;
    private Integer pageSize;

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

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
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
