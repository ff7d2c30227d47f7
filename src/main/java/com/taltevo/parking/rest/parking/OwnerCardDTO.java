package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Holds a card's type together with the owner, lot and plate it belongs to. namespaceId is an
 * Integer while the other ids are Long.
 */
public class OwnerCardDTO {
    private Long cardTypeId;
    /**
     * cardTypeName is stored next to cardTypeId and not derived from it, so the two can disagree
     * if only one of them is updated.
     */
    private String cardTypeName;
    /**
     * endTime is a bare Long. This class does not record a unit or a time zone for it.
     */
    private Long endTime;
    private Integer namespaceId;
    private Long ownerId;
    private Byte ownerType;
    private Long parkingLotId;
    private String plateNumber;

    public Long getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(Long cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
