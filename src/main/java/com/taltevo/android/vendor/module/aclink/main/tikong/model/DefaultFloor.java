package com.taltevo.android.vendor.module.aclink.main.tikong.model;

import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.util.StringHelper;

/**
 * The floor the user set as default for one elevator group.
 */
public class DefaultFloor {
    /**
     * The elevator group's id. The settings screen keeps at most one entry per group.
     */
    private long groupId;
    private FloorDTO floorDTO;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public FloorDTO getFloorDTO() {
        return floorDTO;
    }

    public void setFloorDTO(FloorDTO floorDTO) {
        this.floorDTO = floorDTO;
    }

    @Override
    public String toString() {
        // Printed as JSON.
        return StringHelper.toJsonString(this);
    }
}
