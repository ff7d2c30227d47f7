/*
 * Maintenance counterpart of the inspection cycle setting, holding a cycle key, a frequency code,
 * a list of cycle type codes and a custom cycle. Unlike the inspection version, it holds several
 * cycle types at once and keeps the custom definition in a separate DeviceStandardCustomCycleDTO.
 * toString renders it as JSON.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceMaintenanceStandardCycleSettingDTO {
    private String cycleUniqueId;
    // TargetType.PlanTargetType. 1.保养/2.检视
    private Byte frequency;
    // CycleType.CycleType.
    private List<Byte> cycleTypes;
    // 自定义周期
    private DeviceStandardCustomCycleDTO customCycle;

    public Byte getFrequency() {
        return frequency;
    }

    public void setFrequency(Byte frequency) {
        this.frequency = frequency;
    }

    public String getCycleUniqueId() {
        return cycleUniqueId;
    }

    public void setCycleUniqueId(String cycleUniqueId) {
        this.cycleUniqueId = cycleUniqueId;
    }

    /**
     * cycleTypes is a list, so one standard can carry several type codes. A null or empty list is
     * kept as given.
     */
    public List<Byte> getCycleTypes() {
        return cycleTypes;
    }

    public void setCycleTypes(List<Byte> cycleTypes) {
        this.cycleTypes = cycleTypes;
    }

    public DeviceStandardCustomCycleDTO getCustomCycle() {
        return customCycle;
    }

    /**
     * customCycle is stored by reference and may be null; nothing here ties its presence to the
     * codes in cycleTypes.
     */
    public void setCustomCycle(DeviceStandardCustomCycleDTO customCycle) {
        this.customCycle = customCycle;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
