/*
 * Describes a check item offered for relating to a device: its id, its name, the cycle it belongs
 * to, its frequency code and its value type. It is a plain mutable bean whose toString renders
 * JSON through StringHelper.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public class DeviceCheckItemForRelateDTO {
    /**
     * checkItemId, cycleUniqueId and frequency line up with the fields of
     * DeleteDeviceCheckItemCommand.
     */
    private Long checkItemId;
    private String name;
    private String cycleUniqueId;
    // TargetType.PlanTargetType. 1.保养/2.检视
    private Byte frequency;
    /**
     * valueType is a raw Byte. DeviceCheckItemValueType.fromCode turns 0 into RADIO and 1 into
     * INPUT, and yields null for anything else.
     */
    private Byte valueType;

    public Long getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(Long checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Byte getValueType() {
        return valueType;
    }

    public void setValueType(Byte valueType) {
        this.valueType = valueType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
