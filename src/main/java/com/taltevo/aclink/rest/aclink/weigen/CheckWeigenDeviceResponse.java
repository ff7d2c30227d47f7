package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class CheckWeigenDeviceResponse {
    @ItemType(DoorAccessDTO.class)
    private List<DoorAccessDTO> doors;

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
