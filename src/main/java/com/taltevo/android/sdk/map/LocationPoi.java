package com.taltevo.android.sdk.map;

/**
 * A point of interest near a located position.
 */
public class LocationPoi {

    private String poiId;
    private String poiName;
    private double poiRank;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public double getPoiRank() {
        return poiRank;
    }

    public void setPoiRank(double poiRank) {
        this.poiRank = poiRank;
    }
}
