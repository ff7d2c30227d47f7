package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A key for one door: hardware id, door, rights, type, status, owner, secret and validity times.
 * Every field is boxed or a String and may be null.
 */
public class AesUserKeyDTO {
    private Long id;
    /**
     * Both times are in milliseconds, and nothing here keeps expireTimeMs after createTimeMs. A
     * one-day key created at 1,000,000 expires at 87,400,000.
     */
    private Long createTimeMs;
    private Long expireTimeMs;
    private String hardwareId;
    private Long doorId;
    private String doorName;
    /**
     * rightRemote, rightFaceOpen, keyType, status and syncStatus are raw Byte codes. No enum in
     * this class maps them, and a null means the value was never set.
     */
    private Byte rightRemote;
    private Byte rightFaceOpen;
    private Byte keyType;
    private Byte status;
    private Long authId;
    private String ownerName;
    private Byte syncStatus;
    /**
     * secret and macCopy are stored and returned unchanged; this class neither encodes nor checks
     * them.
     */
    private String secret;
    private String macCopy;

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

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public Byte getRightRemote() {
        return rightRemote;
    }

    public void setRightRemote(Byte rightRemote) {
        this.rightRemote = rightRemote;
    }

    public Byte getRightFaceOpen() {
        return rightFaceOpen;
    }

    public void setRightFaceOpen(Byte rightFaceOpen) {
        this.rightFaceOpen = rightFaceOpen;
    }

    public Byte getKeyType() {
        return keyType;
    }

    public void setKeyType(Byte keyType) {
        this.keyType = keyType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getMacCopy() {
        return macCopy;
    }

    public void setMacCopy(String macCopy) {
        this.macCopy = macCopy;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
