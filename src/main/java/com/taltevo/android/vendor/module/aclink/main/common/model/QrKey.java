package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One QR-code key as the QR screens cache and show it: the door, the driver that makes the code,
 * the server's code key and times, and for Lingling elevator keys the floors and keys from the
 * key's extra.
 */
public class QrKey {
    private long id;
    private String qrDriver;
    private String doorName;
    private String qrCodeKey;
    private byte doorType;
    private long currentTime;
    private long qrImageTimeout;
    private long expireTimeMs;
    /** Seconds the Lingling code stays valid. */
    private long qrTimeout;
    private long authStorey;
    private long authLevel;
    private String linglingId;
    private List<String> keys;
    private List<Long> storeyAuthList;
    private List<DoorLinglingAuthStoreyInfo> storeyInfos;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQrDriver() {
        return qrDriver;
    }

    public void setQrDriver(String qrDriver) {
        this.qrDriver = qrDriver;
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

    public byte getDoorType() {
        return doorType;
    }

    public void setDoorType(byte doorType) {
        this.doorType = doorType;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public void setQrImageTimeout(long qrImageTimeout) {
        this.qrImageTimeout = qrImageTimeout;
    }

    public long getExpireTimeMs() {
        return expireTimeMs;
    }

    public void setExpireTimeMs(long expireTimeMs) {
        this.expireTimeMs = expireTimeMs;
    }

    public long getQrTimeout() {
        return qrTimeout;
    }

    public void setQrTimeout(long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }

    public long getAuthStorey() {
        return authStorey;
    }

    public void setAuthStorey(long authStorey) {
        this.authStorey = authStorey;
    }

    public long getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(long authLevel) {
        this.authLevel = authLevel;
    }

    public String getLinglingId() {
        return linglingId;
    }

    public void setLinglingId(String linglingId) {
        this.linglingId = linglingId;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<Long> getStoreyAuthList() {
        return storeyAuthList;
    }

    public void setStoreyAuthList(List<Long> storeyAuthList) {
        this.storeyAuthList = storeyAuthList;
    }

    public List<DoorLinglingAuthStoreyInfo> getStoreyInfos() {
        return storeyInfos;
    }

    public void setStoreyInfos(List<DoorLinglingAuthStoreyInfo> storeyInfos) {
        this.storeyInfos = storeyInfos;
    }

    /**
     * The storey info of the floor this key calls (authStorey), or null when the key lists none.
     */
    public DoorLinglingAuthStoreyInfo getAuthStoreyInfo() {
        if (storeyInfos == null) {
            return null;
        }
        for (DoorLinglingAuthStoreyInfo info : storeyInfos) {
            if (info != null && info.getStorey() != null && String.valueOf(info.getStorey()).equals(String.valueOf(authStorey))) {
                return info;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
