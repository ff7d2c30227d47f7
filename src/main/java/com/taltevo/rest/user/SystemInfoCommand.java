package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Request for system info by device identifier and namespace. The pusherIdentify field and its
 * accessors share one spelling, so a rename must change all three together.
 */
public class SystemInfoCommand {
    private String deviceIdentifier;
    private Integer namespaceId;
    private String pusherIdentify;

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
