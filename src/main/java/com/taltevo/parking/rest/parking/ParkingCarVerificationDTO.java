package com.taltevo.parking.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Verification record for one plate in one lot, together with its flow case and attachments. All
 * fields are nullable and set independently.
 */
public class ParkingCarVerificationDTO {
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    private String carBrand;
    private String carSerieName;
    private Long carSerieId;
    private Long ownerId;
    private Long flowCaseId;
    /**
     * status is a raw Byte. ParkingCarVerificationStatus.fromCode maps codes 1 and 2 and returns
     * null for any other value.
     */
    private Byte status;
    /**
     * defaultCarFlag is a byte-coded flag, not a boolean, and is null when unset.
     */
    private Byte defaultCarFlag;
    private String plateOwnerPhone;
    private String requestorEnterpriseName;
    @ItemType(AttachmentDescriptor.class)
    private List<AttachmentDescriptor> attachments;
    /**
     * identityCard and plateOwnerPhone are personal data. toString passes the whole object,
     * including both of them, to StringHelper.toJsonString.
     */
    private String identityCard;
    /**
     * url and uri are two separate fields, and setting one leaves the other unchanged.
     */
    private String url;
    private String uri;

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

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getDefaultCarFlag() {
        return defaultCarFlag;
    }

    public void setDefaultCarFlag(Byte defaultCarFlag) {
        this.defaultCarFlag = defaultCarFlag;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public String getRequestorEnterpriseName() {
        return requestorEnterpriseName;
    }

    public void setRequestorEnterpriseName(String requestorEnterpriseName) {
        this.requestorEnterpriseName = requestorEnterpriseName;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * This serializes every field, including identityCard and plateOwnerPhone, so take care where
     * the result is logged.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
