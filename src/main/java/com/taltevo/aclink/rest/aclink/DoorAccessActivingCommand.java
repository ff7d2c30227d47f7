package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Body for DoorAccessActivingRequest. The names firwareVer and rsaAclinkPub are spelled the same
 * way in the fields, getters and setters, so keep all three matched if one changes. Every field is
 * boxed, so any field left unset is null.
 */
public class DoorAccessActivingCommand {
    private String hardwareId;
    private String firwareVer;
    private String rsaAclinkPub;
    /**
     * This is a Byte code. DoorAccessOwnerType.fromCode maps 0 and 1, and returns null for null or
     * any other value.
     */
    private Byte ownerType;
    private Long ownerId;
    private Long groupId;
    private String name;
    private String displayName;
    private String address;
    private String description;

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

    public String getRsaAclinkPub() {
        return rsaAclinkPub;
    }

    public void setRsaAclinkPub(String rsaAclinkPub) {
        this.rsaAclinkPub = rsaAclinkPub;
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

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
