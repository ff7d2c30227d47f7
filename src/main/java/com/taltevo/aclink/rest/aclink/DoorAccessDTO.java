package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * Door details with 27 boxed fields. Any field never set is null, and toString renders the whole
 * object as JSON.
 */
public class DoorAccessDTO {
    private String organizationName;
    private Long ownerId;
    /**
     * DoorAccessOwnerType.fromCode turns 0 into COMMUNITY and 1 into ENTERPRISE. It returns null
     * for null or any other code.
     */
    private Byte ownerType;
    private String displayName;
    /**
     * DoorAccessType.fromCode maps codes 1 to 8. Any other value, or null, gives null, so callers
     * must handle an unmapped type.
     */
    private Byte doorType;
    private String version;
    private String hardwareId;
    /**
     * This is a java.sql.Timestamp, while the time fields in the auth and QR DTOs are plain Long
     * values with an Ms suffix. It is the only java.sql type in these classes.
     */
    private Timestamp createTime;
    private String creatorName;
    private String communityName;
    private String buildingName;
    private String floorName;
    private String addressDetail;
    private Integer maxDuration;
    private Integer maxCount;
    /**
     * defualtInvalidDuration is spelled this way in the field and both accessors. Keep them
     * matched if any one is renamed.
     */
    private Integer defualtInvalidDuration;
    private Byte enableAmount;
    private Byte enableDuration;
    private Byte doorNo;
    private String name;
    private String address;
    private String description;
    private Byte enterStatus;
    /**
     * Latitude and longitude are boxed Doubles, so an unset position is null rather than 0.0. Test
     * for null before using them as coordinates.
     */
    private Double latitude;
    private Double longitude;
    private Long id;
    private String ownerName;

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public Integer getDefualtInvalidDuration() {
        return defualtInvalidDuration;
    }

    public void setDefualtInvalidDuration(Integer defualtInvalidDuration) {
        this.defualtInvalidDuration = defualtInvalidDuration;
    }

    public Byte getEnableAmount() {
        return enableAmount;
    }

    public void setEnableAmount(Byte enableAmount) {
        this.enableAmount = enableAmount;
    }

    public Byte getEnableDuration() {
        return enableDuration;
    }

    public void setEnableDuration(Byte enableDuration) {
        this.enableDuration = enableDuration;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
