package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Identifies a car by owner, parking lot and plate. Every field is boxed, so a value the caller
 * never sent stays null rather than becoming zero.
 */
public class CheckIsMaxRequestCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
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

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    /**
     * Logging goes through StringHelper.toJsonString, as in every command and response in this
     * package.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
