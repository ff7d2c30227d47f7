// Stand-in for the Baidu Location SDK (com.baidu.location): not on Maven Central, and its positioning
// needs Baidu's native code and servers. Written from the app's callers.
package com.baidu.location;

/** How a LocationClient locates: mode, coordinate system, repeat interval and what to include. */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;
    private boolean locationNotify;
    private boolean ignoreKillProcess = true;
    private boolean enableSimulateGps;
    private boolean isNeedLocationDescribe;
    private boolean isNeedLocationPoiList;
    private String prodName;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption other) {
        this.locationMode = other.locationMode;
        this.coorType = other.coorType;
        this.scanSpan = other.scanSpan;
        this.isNeedAddress = other.isNeedAddress;
        this.openGps = other.openGps;
        this.locationNotify = other.locationNotify;
        this.ignoreKillProcess = other.ignoreKillProcess;
        this.enableSimulateGps = other.enableSimulateGps;
        this.isNeedLocationDescribe = other.isNeedLocationDescribe;
        this.isNeedLocationPoiList = other.isNeedLocationPoiList;
        this.prodName = other.prodName;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    /** "gcj02", "bd09" or "bd09ll". */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    /** Interval in ms between fixes; below 1000 locates once per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    /**
     * This is only stored and never read here, unlike the SDK, which turns on GPS for fixes.
     */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }

    public boolean isNeedLocationPoiList() {
        return isNeedLocationPoiList;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
}
