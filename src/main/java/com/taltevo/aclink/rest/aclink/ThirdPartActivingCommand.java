package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ThirdPartActivingCommand {
    private String name;
    /**
     * Every field is an object type, so anything unset stays null instead of 0.
     */
    private Byte ownerType;
    private Long ownerId;
    private Long groupId;
    private Byte doorType;
    /**
     * address is free text while addressId is a number; the class never derives one from the
     * other.
     */
    private String address;
    private String description;
    private Long addressId;
    /**
     * Field and accessors all use the spelling builidngId; keep them in step when renaming.
     */
    private Long builidngId;
    /**
     * floorNum is a String, so labels that are not plain numbers fit as well.
     */
    private String floorNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Byte getDoorType() {
        return doorType;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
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

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
