package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * doorId and time are boxed Longs and are null when unset. hardwareId is a String, and nothing
 * here fixes the unit of time.
 */
public class PostQrActiveResultCommand {
    private Long doorId;
    private String hardwareId;
    private Long time;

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

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
