package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of doors matched by hardware id; nextPageAnchor is boxed and may be null in the reply.
 */
public class GetDoorAccessByHardwareIdResponse {
    @ItemType(DoorAccessDTO.class)
    private List<DoorAccessDTO> doors;
    private Long nextPageAnchor;

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
