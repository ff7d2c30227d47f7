package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Flat view of one application; every field is boxed or a String and stays null until set.
 */
public class EnterpriseApplyEntryDTO {
    /**
     * Raw Byte; ApplyEntryStatus.fromType decodes 1 to 3 and gives null otherwise.
     */
    private Byte status;
    private String buildingName;
    private String apartmentName;
    /**
     * A Long, unlike the Timestamp fields in servicehotline.
     */
    private Long createTime;
    private String applyUserName;
    /**
     * Free string with no format check here.
     */
    private String applyContact;
    private String enterpriseName;
    private String description;
    /**
     * Boxed Long, null until set.
     */
    private Long id;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyContact() {
        return applyContact;
    }

    public void setApplyContact(String applyContact) {
        this.applyContact = applyContact;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
