package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A reduced DoorAuthDTO that keeps the id, door, owner, authType and code fields. It drops the
 * validity, user and status fields, and adds groupName, which DoorAuthDTO does not have.
 */
public class DoorAuthLiteDTO {
    private Long id;
    private String doorName;
    private String ownerName;
    private Byte authType;
    private String hardwareId;
    private Long doorId;
    private String groupName;
    /**
     * DoorAccessOwnerType.fromCode maps this value and returns null for null or for any code
     * besides 0 and 1.
     */
    private Byte ownerType;
    private String oldCode;
    private String newCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
