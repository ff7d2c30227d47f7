package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Holds the owner, lot and plate plus a card type. All fields are boxed and null until set.
 */
public class ListParkingRechargeRatesCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;
    /**
     * cardTypeId is a Long here but a String in GetParkingRequestCardConfigCommand, so convert it
     * when passing values between the two.
     */
    private Long cardTypeId;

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

    public Long getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(Long cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
