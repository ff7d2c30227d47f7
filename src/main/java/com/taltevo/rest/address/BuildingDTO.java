package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Carries only a building name, which may be null.
 */
public class BuildingDTO {
    private String buildingName;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
