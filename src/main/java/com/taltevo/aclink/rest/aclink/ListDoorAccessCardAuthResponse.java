package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Holds DoorAccessCardAuthDTO items and a nullable Long anchor. Both start null.
 */
public class ListDoorAccessCardAuthResponse {
    @ItemType(DoorAccessCardAuthDTO.class)
    private List<DoorAccessCardAuthDTO> doorAccessCardAuths;
    /**
     * This anchor is named nextAnchor, not nextPageAnchor as in most responses here. Code that
     * reads it by name must use this one.
     */
    private Long nextAnchor;

    public List<DoorAccessCardAuthDTO> getDoorAccessCardAuths() {
        return doorAccessCardAuths;
    }

    public void setDoorAccessCardAuths(List<DoorAccessCardAuthDTO> doorAccessCardAuths) {
        this.doorAccessCardAuths = doorAccessCardAuths;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
