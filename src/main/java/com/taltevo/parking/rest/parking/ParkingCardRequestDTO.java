package com.taltevo.parking.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A parking card request as shown to clients. It carries both its own id and the workflow case it
 * belongs to (flowCaseId, flowId), plus the plate owner's details. Every field is nullable.
 */
public class ParkingCardRequestDTO {
    private Integer ranking;
    private Long flowCaseId;
    private Long parkingLotId;
    private Long ownerId;
    private Byte ownerType;
    private String plateNumber;
    private Long flowId;
    /**
     * id identifies the request itself and flowCaseId the workflow case. RefuseCardRequestCommand
     * carries the two side by side as requestId and flowCaseId.
     */
    private Long id;
    private Integer cardRequestMonthCount;
    private Byte cardRequestRechargeType;
    private Byte cardRequestRuleType;
    /**
     * Raw Byte. When read as a ParkingCardRequestStatus, fromCode yields null for any value
     * outside 1 to 6.
     */
    private Byte status;
    /**
     * The property name as spelled here follows the accessor names. Renaming the field and its
     * accessors together changes the key the JSON output uses.
     */
    private String plateOwnerEntperiseName;
    private String cardTypeName;
    private String plateOwnerName;
    private String plateOwnerPhone;
    private String apartmentName;
    private Integer openedCardCount;
    private String invoiceName;
    private String carBrand;
    private String carSerieName;
    private String carColor;
    /**
     * Java erases the list's element type at runtime, so the annotation records it. Change the
     * annotation and the generic type together.
     */
    @ItemType(AttachmentDescriptor.class)
    private List<AttachmentDescriptor> attachments;
    /**
     * Holds personal data next to plateOwnerPhone.
     */
    private String identityCard;

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCardRequestMonthCount() {
        return cardRequestMonthCount;
    }

    public void setCardRequestMonthCount(Integer cardRequestMonthCount) {
        this.cardRequestMonthCount = cardRequestMonthCount;
    }

    public Byte getCardRequestRechargeType() {
        return cardRequestRechargeType;
    }

    public void setCardRequestRechargeType(Byte cardRequestRechargeType) {
        this.cardRequestRechargeType = cardRequestRechargeType;
    }

    public Byte getCardRequestRuleType() {
        return cardRequestRuleType;
    }

    public void setCardRequestRuleType(Byte cardRequestRuleType) {
        this.cardRequestRuleType = cardRequestRuleType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPlateOwnerEntperiseName() {
        return plateOwnerEntperiseName;
    }

    public void setPlateOwnerEntperiseName(String plateOwnerEntperiseName) {
        this.plateOwnerEntperiseName = plateOwnerEntperiseName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Integer getOpenedCardCount() {
        return openedCardCount;
    }

    public void setOpenedCardCount(Integer openedCardCount) {
        this.openedCardCount = openedCardCount;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    @Override
    public String toString() {
        // Every field goes into the JSON, identityCard and plateOwnerPhone included, so logging
        // this object writes them out.
        return StringHelper.toJsonString(this);
    }
}
