package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * longitude is declared before latitude, the reverse of PunchClockCommand. Code that copies
 * coordinates between them should match by getter name, not by position.
 */
public class PunchGeoPointDTO {
    private Double longitude;
    private Double latitude;
    private Double distance;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
