package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Card of one plate in one parking lot as sent to clients. Every field is a nullable wrapper, so
 * an unset value stays null and is never read as zero.
 */
public class ParkingCardDTO {
    private Long cardTypeId;
    private String cardType;
    private Long endTime;
    private Long ownerId;
    private Byte ownerType;
    private Long parkingLotId;
    private String plateNumber;
    /**
     * Raw Byte rather than an enum, so a code no enum defines still passes through unchanged.
     */
    private Byte cardStatus;
    private String cardNumber;

    public Long getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(Long cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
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

    public Byte getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Byte cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public String toString() {
        // StringHelper renders every field as JSON, so logging this object writes the plate number
        // and owner id too.
        return StringHelper.toJsonString(this);
    }
}
