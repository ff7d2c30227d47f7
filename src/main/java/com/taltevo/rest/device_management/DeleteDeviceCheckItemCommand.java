/*
 * Identifies one check item to remove from a device, scoped by cycle key and by frequency code. It
 * is a plain bean whose toString emits JSON through StringHelper.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public class DeleteDeviceCheckItemCommand {
    private Long deviceId;
    private Long checkItemId;
    private String cycleUniqueId;
    // TargetType.PlanTargetType 1.保养标准/2.检视标准
    private Byte frequency;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(Long checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getCycleUniqueId() {
        return cycleUniqueId;
    }

    public void setCycleUniqueId(String cycleUniqueId) {
        this.cycleUniqueId = cycleUniqueId;
    }

    public Byte getFrequency() {
        return frequency;
    }

    public void setFrequency(Byte frequency) {
        this.frequency = frequency;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
