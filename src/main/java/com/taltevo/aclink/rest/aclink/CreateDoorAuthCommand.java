package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Grants a phone number access to one door for a time window. All fields are boxed or Strings and
 * are not validated here.
 */
public class CreateDoorAuthCommand {
    private String phone;
    private Long doorId;
    private Byte authType;
    /**
     * namespaceId is an Integer, unlike the Long ids used elsewhere in this package.
     */
    private Integer namespaceId;
    /**
     * The window is in milliseconds and its order is not checked. A one-hour grant has validEndMs
     * equal to validFromMs plus 3,600,000.
     */
    private Long validFromMs;
    private Long validEndMs;
    private String organization;
    private String description;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
