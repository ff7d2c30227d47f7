package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

/**
 * id, ssid and macAddress are plain nullable values. This class enforces no MAC address format.
 */
public class PunchWiFiDTO {
    private Long id;
    private String ssid;
    private String macAddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
