package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A full door authorization. Every field is boxed, so each one may be null and needs a check
 * before unboxing. DoorAuthLiteDTO carries a subset of these fields.
 */
public class DoorAuthDTO {
    private String doorName;
    private String nickname;
    private Byte status;
    /**
     * validFromMs and validEndMs are Long bounds that may each be null independently. Don't assume
     * both are present.
     */
    private Long validFromMs;
    private Long id;
    private Byte authType;
    private Long userId;
    private Long validEndMs;
    private Long ownerId;
    private Long doorId;
    private Long approveUserId;
    /**
     * DoorAccessOwnerType.fromCode maps this code and returns null for null or for anything but 0
     * and 1.
     */
    private Byte ownerType;
    private String phone;
    private Byte rightOpen;
    /**
     * newCode and oldCode are Strings, as they are in DoorAuthLiteDTO. Their state is held
     * separately in codeStatus.
     */
    private String newCode;
    private String oldCode;
    private Byte codeStatus;
    private String ownerName;
    private String hardwareId;
    private String description;
    /**
     * authMethod is free text, while authType beside it is a Byte code.
     */
    private String authMethod;
    /**
     * This is a boxed Integer, so an unset amount is null, which is distinct from 0.
     */
    private Integer validAuthAmount;
    private Byte notice;

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Long getApproveUserId() {
        return approveUserId;
    }

    public void setApproveUserId(Long approveUserId) {
        this.approveUserId = approveUserId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Byte getRightOpen() {
        return rightOpen;
    }

    public void setRightOpen(Byte rightOpen) {
        this.rightOpen = rightOpen;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public Byte getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(Byte codeStatus) {
        this.codeStatus = codeStatus;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    public void setAuthMethod(String authMethod) {
        this.authMethod = authMethod;
    }

    public Integer getValidAuthAmount() {
        return validAuthAmount;
    }

    public void setValidAuthAmount(Integer validAuthAmount) {
        this.validAuthAmount = validAuthAmount;
    }

    public Byte getNotice() {
        return notice;
    }

    public void setNotice(Byte notice) {
        this.notice = notice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
