package com.taltevo.parking.rest.parking;

import java.util.List;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

/**
 * Asks for verification of a car in a lot. All fields are nullable, and nothing in this class
 * checks that any are set.
 */
public class RequestCarVerificationCommand {
    private Byte ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    /**
     * Element type recorded because generics are erased at runtime. Keep it equal to the list's
     * type argument.
     */
    @ItemType(AttachmentDescriptor.class)
    private List<AttachmentDescriptor> certificates;
    /**
     * Raw Byte, so any value passes through unchanged.
     */
    private Byte requestType;
    private String carBrand;
    private String carSerieName;
    /**
     * Carried alongside carSerieName and carBrand. Nothing here keeps the id and the names
     * consistent, so they can disagree.
     */
    private Long carSerieId;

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

    public List<AttachmentDescriptor> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<AttachmentDescriptor> certificates) {
        this.certificates = certificates;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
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

    public Long getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(Long carSerieId) {
        this.carSerieId = carSerieId;
    }

    @Override
    public String toString() {
        // Every field goes into the JSON, plateOwnerName and the certificate descriptors included.
        return StringHelper.toJsonString(this);
    }
}
