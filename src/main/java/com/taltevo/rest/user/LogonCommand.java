package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Logon request: user identifier, namespace, region and device identifier, plus the password.
 */
public class LogonCommand {
    private String userIdentifier;
    /**
     * namespaceId and regionCode are boxed Integers, so an unset value stays null rather than 0;
     * callers must handle null before unboxing.
     */
    private Integer namespaceId;
    private Integer regionCode;
    private String deviceIdentifier;
    private String password;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
