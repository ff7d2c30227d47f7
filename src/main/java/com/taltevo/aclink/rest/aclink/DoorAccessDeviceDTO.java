package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One entry in DoorAccessGroupDTO.devices. deviceType is kept as a raw Byte code.
 */
public class DoorAccessDeviceDTO {
    private Byte deviceType;
    private String devUnique;

    public Byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Byte deviceType) {
        this.deviceType = deviceType;
    }

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
