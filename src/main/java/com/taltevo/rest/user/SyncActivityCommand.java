package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * A snapshot of app and device details sent by a client. Every field is boxed or a String, so any
 * of them may be absent (null).
 */
public class SyncActivityCommand {
    private String activityType;
    /**
     * The version is carried twice, as a numeric appVersionCode and as a String appVersionName;
     * nothing here ties the two together.
     */
    private Long appVersionCode;
    private String appVersionName;
    private Long channelId;
    private String imeiNumber;
    private String deviceType;
    private String osInfo;
    /**
     * A Long count of milliseconds by its name. It stays null if it is not set.
     */
    private Long collectTimeMillis;
    /**
     * osType is a plain String. OSType.fromCode turns it into the enum and gives null unless it is
     * exactly "Android" or "iOS".
     */
    private String osType;
    private Long mktDataVersion;
    private String internalIp;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Long getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(Long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public void setOsInfo(String osInfo) {
        this.osInfo = osInfo;
    }

    public Long getCollectTimeMillis() {
        return collectTimeMillis;
    }

    public void setCollectTimeMillis(Long collectTimeMillis) {
        this.collectTimeMillis = collectTimeMillis;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public Long getMktDataVersion() {
        return mktDataVersion;
    }

    public void setMktDataVersion(Long mktDataVersion) {
        this.mktDataVersion = mktDataVersion;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public void setInternalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
