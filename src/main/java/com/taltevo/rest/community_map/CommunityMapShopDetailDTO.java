package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Detail view of one shop. Every field is a nullable String, so phone, hours and type have no
 * format check here. Any of them may be null or empty.
 */
public class CommunityMapShopDetailDTO {
    private String shopAvatarUrl;
    private String shopName;
    private String contactPhone;
    private String buildingName;
    private String apartmentName;
    private String shopType;
    private String businessHours;
    private String description;

    public String getShopAvatarUrl() {
        return shopAvatarUrl;
    }

    public void setShopAvatarUrl(String shopAvatarUrl) {
        this.shopAvatarUrl = shopAvatarUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * toString delegates to StringHelper.toJsonString rather than naming each field by hand.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
