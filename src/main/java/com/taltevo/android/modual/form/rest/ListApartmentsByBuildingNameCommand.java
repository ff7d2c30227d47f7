package com.taltevo.android.modual.form.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of ListApartmentsByBuildingNameRequest: the apartments of one building of a community.
 */
public class ListApartmentsByBuildingNameCommand {
    private Integer namespaceId;
    private Long communityId;
    /**
     * SwitchApartmentFragment fills both building id and name from its Param; either may be null.
     */
    private Long buildingId;
    private String buildingName;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    @Override
    public String toString() {
        // Serializes all four fields as JSON, so a logged command shows its full content.
        return StringHelper.toJsonString(this);
    }
}
