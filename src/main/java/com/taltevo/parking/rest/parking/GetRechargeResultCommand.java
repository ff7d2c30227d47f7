package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * orderId picks the order, and the owner and lot fields travel with it. All four are boxed and
 * null until set.
 */
public class GetRechargeResultCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private Long orderId;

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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
