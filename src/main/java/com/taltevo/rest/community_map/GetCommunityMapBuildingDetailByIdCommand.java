package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Request for one building's detail. buildingId is a boxed Long, so an unset id arrives as null,
 * and unboxing it to long throws NullPointerException.
 */
public class GetCommunityMapBuildingDetailByIdCommand {
    private String sceneToken;
    private Long buildingId;
    private String geoType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
