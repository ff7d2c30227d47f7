package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Both floorName and floor are strings, so the floor value is never parsed as a number here.
 */
public class FloorDTO {
    private String floorName;
    private String floor;

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
