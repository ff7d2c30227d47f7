package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Body for DoorAccessActivingV2Request. Compared with DoorAccessActivingCommand, it adds location
 * fields (builidngId, floorNum, addressId), namespaceId, creatorUid, doorNo, communalLevel and
 * enterStatus, and it has no rsaAclinkPub.
 */
public class DoorAccessActivingV2Command {
    private String name;
    private String hardwareId;
    private String firwareVer;
    private String displayName;
    private String description;
    private String address;
    private Long groupId;
    /**
     * DoorAccessOwnerType.fromCode maps this code and gives null for null or anything but 0 and 1.
     */
    private Byte ownerType;
    private Long ownerId;
    /**
     * builidngId is spelled this way in the field, the getter and the setter alike. Renaming only
     * some of them breaks the property pairing.
     */
    private Long builidngId;
    private String floorNum;
    private Long addressId;
    private Byte communalLevel;
    private Integer namespaceId;
    private Long creatorUid;
    /**
     * doorNo and enterStatus are Byte fields, the same types DoorAccessDTO uses for them.
     */
    private Byte doorNo;
    private Byte enterStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getFirwareVer() {
        return firwareVer;
    }

    public void setFirwareVer(String firwareVer) {
        this.firwareVer = firwareVer;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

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

    public Long getBuilidngId() {
        return builidngId;
    }

    public void setBuilidngId(Long builidngId) {
        this.builidngId = builidngId;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Byte getCommunalLevel() {
        return communalLevel;
    }

    public void setCommunalLevel(Byte communalLevel) {
        this.communalLevel = communalLevel;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
