/*
 * Request bean naming a device and the user who should take over its tasks. toString renders the
 * object through StringHelper.toJsonString, so logging it shows both fields.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public class ChangeDeviceTaskExecutorCommand {
    private Long    deviceId;
    private DeviceUserDTO    targetUser;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceUserDTO getTargetUser() {
        return targetUser;
    }

    /**
     * The setter stores the passed DeviceUserDTO itself, not a copy.
     */
    public void setTargetUser(DeviceUserDTO targetUser) {
        this.targetUser = targetUser;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
