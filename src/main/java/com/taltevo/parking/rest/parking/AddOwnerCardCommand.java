package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Command to add an owner card. The boxed fields stay null when unset. toString returns
 * StringHelper's JSON form of this object.
 */
public class AddOwnerCardCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
