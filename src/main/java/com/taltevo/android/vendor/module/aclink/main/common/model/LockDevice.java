package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.ble.data.BleDevice;
import com.taltevo.util.StringHelper;

/**
 * A lock the user can open over Bluetooth: the device found in a scan joined with the user key
 * the server gave for it.
 */
public class LockDevice {
    /** Door name from the server key, shown before btName. */
    private String displayName;
    /** Bluetooth name the lock advertises. */
    private String btName;
    private String ownerName;
    /** MAC address of the lock. */
    private String deviceAddress;
    /** 2 normal key, 3 visitor key, 5 and others: kinds the lists tell apart. */
    private int deviceType;
    private long doorId;
    private long authId;
    private long keyId;
    /** 3: visitor key with a validity period. */
    private byte keyType;
    /** Secret of the user key that opens this lock. */
    private String deviceKey;
    private String driverType;
    private long startTimeMills;
    private long endTimeMills;
    /** Firmware version read from the advertisement. */
    private String lockVersion;
    /** Latest firmware version the server offers. */
    private String newVersion;
    private int deviceRssi;
    private BleDevice bleDevice;
    /** True while an open command runs. */
    private boolean opening;
    /** 1: the user manages this lock. */
    private int role;
    /** True when the lock is online. */
    private boolean connectNet;
    /** 1: the user may upgrade the firmware. */
    private int upgradePermissions;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBtName() {
        return btName;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getDoorId() {
        return doorId;
    }

    public void setDoorId(long doorId) {
        this.doorId = doorId;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public byte getKeyType() {
        return keyType;
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public void setStartTimeMills(long startTimeMills) {
        this.startTimeMills = startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public int getDeviceRssi() {
        return deviceRssi;
    }

    public void setDeviceRssi(int deviceRssi) {
        this.deviceRssi = deviceRssi;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isConnectNet() {
        return connectNet;
    }

    public void setConnectNet(boolean connectNet) {
        this.connectNet = connectNet;
    }

    public int getUpgradePermissions() {
        return upgradePermissions;
    }

    public void setUpgradePermissions(int upgradePermissions) {
        this.upgradePermissions = upgradePermissions;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
