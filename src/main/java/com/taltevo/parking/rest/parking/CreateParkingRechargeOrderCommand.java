package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Every field is boxed and starts as null. Nothing in this class checks that the owner, lot, plate
 * or price is present before use.
 */
public class CreateParkingRechargeOrderCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;
    private String cardNumber;
    private String rateName;
    /**
     * BigDecimal keeps amounts such as 0.10 exact, where float or double would round them in
     * binary.
     */
    private java.math.BigDecimal price;
    /**
     * invoiceType is a Long code, unlike the Byte ownerType, so keep each type when copying values
     * from other commands.
     */
    private Long invoiceType;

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

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public java.math.BigDecimal getPrice() {
        return price;
    }

    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
