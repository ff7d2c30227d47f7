package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Proposes a community by name within a region and at a position. The coordinates are boxed
 * Doubles, so a missing one is null rather than 0.0.
 */
public class SuggestCommunityCommand {
    private Long regionId;
    private String name;
    private Double latitude;
    private Double longitude;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
