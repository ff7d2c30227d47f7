package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A QR key with boxed fields throughout, all null until set. qrDriver holds a DoorAccessDriverType
 * text code, and doorType holds a DoorAccessType byte code.
 */
public class DoorAccessQRKeyDTO {
    /**
     * DoorAccessDriverType.fromCode matches this ignoring case and returns null for an unknown
     * driver.
     */
    private String qrDriver;
    private Long id;
    private String doorDisplayName;
    private String doorName;
    private String qrCodeKey;
    private Byte doorType;
    private String extra;
    private Long currentTime;
    private Long qrImageTimeout;
    private String data;
    /**
     * deadline is an Integer, unlike the Long createTimeMs and expireTimeMs. Don't compare it with
     * them as if they shared a type.
     */
    private Integer deadline;
    /**
     * This stays a Long, because millisecond timestamps overflow Integer.
     */
    private Long createTimeMs;
    private Long expireTimeMs;
    private String supportAuths;
    private String ownerName;
    private Byte authType;

    public String getQrDriver() {
        return qrDriver;
    }

    public void setQrDriver(String qrDriver) {
        this.qrDriver = qrDriver;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDoorDisplayName() {
        return doorDisplayName;
    }

    public void setDoorDisplayName(String doorDisplayName) {
        this.doorDisplayName = doorDisplayName;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public Long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public void setQrImageTimeout(Long qrImageTimeout) {
        this.qrImageTimeout = qrImageTimeout;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Integer getDeadline() {
        return deadline;
    }

    public void setDeadline(Integer deadline) {
        this.deadline = deadline;
    }

    public Long getCreateTimeMs() {
        return createTimeMs;
    }

    public void setCreateTimeMs(Long createTimeMs) {
        this.createTimeMs = createTimeMs;
    }

    public Long getExpireTimeMs() {
        return expireTimeMs;
    }

    public void setExpireTimeMs(Long expireTimeMs) {
        this.expireTimeMs = expireTimeMs;
    }

    public String getSupportAuths() {
        return supportAuths;
    }

    public void setSupportAuths(String supportAuths) {
        this.supportAuths = supportAuths;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
