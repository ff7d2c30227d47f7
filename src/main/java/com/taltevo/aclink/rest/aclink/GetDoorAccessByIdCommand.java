package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Identifies a door by doorId or hardwareId; this class itself requires neither field.
 */
public class GetDoorAccessByIdCommand {
    private Long doorId;
    private String hardwareId;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
