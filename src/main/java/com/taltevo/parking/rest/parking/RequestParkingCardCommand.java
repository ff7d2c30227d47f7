package com.taltevo.parking.rest.parking;

import java.util.List;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

/**
 * Request to open a parking card for one plate in one lot. All fields are nullable, and nothing in
 * this class validates them.
 */
public class RequestParkingCardCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    private Long carSerieId;
    private String carSerieName;
    private String carBrand;
    private String carColor;
    /**
     * A String here, while ParkingCardDTO.cardTypeId is a Long. Moving a value between them needs
     * parsing, which fails on non-numeric text.
     */
    private String cardTypeId;
    /**
     * Both the enterprise id and its name are carried. Nothing here keeps them in step.
     */
    private Long requestorEnterpriseId;
    private String requestorEnterpriseName;
    private Long addressId;
    /**
     * A Long, the same type as ParkingInvoiceTypeDTO.id, rather than a byte code.
     */
    private Long invoiceType;
    /**
     * Element type recorded because generics are erased at runtime. Keep it equal to the list's
     * type argument.
     */
    @ItemType(AttachmentDescriptor.class)
    private List<AttachmentDescriptor> certificates;
    private String remark;
    private Long referId;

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

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public Long getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(Long carSerieId) {
        this.carSerieId = carSerieId;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Long getRequestorEnterpriseId() {
        return requestorEnterpriseId;
    }

    public void setRequestorEnterpriseId(Long requestorEnterpriseId) {
        this.requestorEnterpriseId = requestorEnterpriseId;
    }

    public String getRequestorEnterpriseName() {
        return requestorEnterpriseName;
    }

    public void setRequestorEnterpriseName(String requestorEnterpriseName) {
        this.requestorEnterpriseName = requestorEnterpriseName;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<AttachmentDescriptor> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<AttachmentDescriptor> certificates) {
        this.certificates = certificates;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getReferId() {
        return referId;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    @Override
    public String toString() {
        // Every field goes into the JSON, plate owner, enterprise and remark included, so logging
        // this command writes them out.
        return StringHelper.toJsonString(this);
    }
}
