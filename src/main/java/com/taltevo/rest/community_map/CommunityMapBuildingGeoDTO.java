package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * One coordinate pair. Both parts are strings, so no numeric range is enforced here.
 */
public class CommunityMapBuildingGeoDTO {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
