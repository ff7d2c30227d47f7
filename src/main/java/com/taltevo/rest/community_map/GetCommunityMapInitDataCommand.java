package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Init-data request. version is a String, so ordering it as text puts "10" before "9"; parse it
 * before comparing.
 */
public class GetCommunityMapInitDataCommand {
    private String sceneToken;
    private String version;
    private String geoType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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
