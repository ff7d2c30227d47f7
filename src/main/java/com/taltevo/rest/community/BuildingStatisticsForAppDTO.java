package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Per-building figures for the app. floorNumber is a boxed Integer, so null means no value was
 * given, not zero.
 */
public class BuildingStatisticsForAppDTO {
    private Long buildingId;
    private String buildingName;
    private Integer floorNumber;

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

    public Integer getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(Integer floorNumber) {
        this.floorNumber = floorNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
