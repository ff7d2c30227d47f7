package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Door id, Wi-Fi SSID and password, and server id travel in one command. None of them is validated
 * here.
 */
public class AclinkMgmtCommand {
    private Long doorId;
    private String wifiPwd;
    private String wifiSsid;
    private Long serverId;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
