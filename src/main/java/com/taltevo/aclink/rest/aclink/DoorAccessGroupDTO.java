package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class DoorAccessGroupDTO {
    @ItemType(DoorAccessDeviceDTO.class)
    private List<DoorAccessDeviceDTO> devices;
    private Long id;

    public List<DoorAccessDeviceDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<DoorAccessDeviceDTO> devices) {
        this.devices = devices;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
