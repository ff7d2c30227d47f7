package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/**
 * Inbound callback command. All fields are references, so any of them may arrive null.
 */
public class WxAuthCallBackCommand {
    private String code;
    /**
     * namespaceId is boxed, so a missing value is null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer namespaceId;
    private String appId;
    private String deviceIdentifier;
    private String pusherIdentify;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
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
