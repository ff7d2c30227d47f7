package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * bleVer and wifiVer are kept as given. No parsing or comparison happens here, so their format is
 * set by the caller.
 */
public class CheckFirmwareVersionCommand {
    private Long doorId;
    private String bleVer;
    private String wifiVer;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getBleVer() {
        return bleVer;
    }

    public void setBleVer(String bleVer) {
        this.bleVer = bleVer;
    }

    public String getWifiVer() {
        return wifiVer;
    }

    public void setWifiVer(String wifiVer) {
        this.wifiVer = wifiVer;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
