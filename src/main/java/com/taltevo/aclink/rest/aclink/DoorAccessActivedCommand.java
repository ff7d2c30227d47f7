package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Shared by /aclink/actived and /aclink/activeV2. Every field is boxed with no default, so any
 * value never set stays null. toString gives the JSON form of all four fields.
 */
public class DoorAccessActivedCommand {
    private Long doorId;
    private String hardwareId;
    private Long time;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
