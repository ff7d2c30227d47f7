package com.taltevo.android.vendor.modual.resourcereservation.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /rental/getSceneType: the price scene (company, family, visitor ...) the user books under.
 */
public class GetSceneTypeCommand {
    /**
     * Every id is boxed and starts null. Fields the caller does not set stay null instead of
     * turning into 0.
     */
    private Long communityId;
    private Long organizationId;
    private Long appId;
    private Long resourceTypeId;
    private Long uid;
    private Long addressId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    /**
     * toString gives the JSON of all six fields, including the null ones.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
