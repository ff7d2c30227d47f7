/*
 * Describes one cycle of a standard: a text key, a frequency code, a cycle setting for inspection
 * and one for maintenance, a standardType code and a highlight flag. Both setting fields always
 * exist. The standardType comment says which kind the entry is, but nothing in the class enforces
 * that only the matching setting is filled.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public class DeviceStandardCycleDTO {
    private String uniqueId; //频率：日:0,周:0-6,月:31,季:90,半年:182年:365, 自定义:cycleUnit,frequency,week集合按逗号连接
    /**
     * These codes are the same as the DeviceManagementStandardCycleType codes, so fromCode on that
     * enum turns 4 into QUARTER.
     */
    private Byte frequency; //频率， 1：日， 2：周， 3：月度， 4：季度， 5：半年度， 6：年度， 7：自定义
    private DeviceInspectionStandardCycleSettingDTO inspectionCycle; //周期巡检设置
    private DeviceMaintenanceStandardCycleSettingDTO maintenanceCycle; //周期保养设置
    /**
     * Same codes as DeviceStandardTypeEnum, not DeviceManagementTaskType, where inspection is 1.
     */
    private Byte standardType; //0 巡检 1保养
    /**
     * Boxed flag, so null and 0 are distinct states.
     */
    private Byte highlight;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Byte getFrequency() {
        return frequency;
    }

    public void setFrequency(Byte frequency) {
        this.frequency = frequency;
    }

    public DeviceInspectionStandardCycleSettingDTO getInspectionCycle() {
        return inspectionCycle;
    }

    public void setInspectionCycle(DeviceInspectionStandardCycleSettingDTO inspectionCycle) {
        this.inspectionCycle = inspectionCycle;
    }

    public DeviceMaintenanceStandardCycleSettingDTO getMaintenanceCycle() {
        return maintenanceCycle;
    }

    public void setMaintenanceCycle(DeviceMaintenanceStandardCycleSettingDTO maintenanceCycle) {
        this.maintenanceCycle = maintenanceCycle;
    }

    public Byte getStandardType() {
        return standardType;
    }

    public void setStandardType(Byte standardType) {
        this.standardType = standardType;
    }

    public Byte getHighlight() {
        return highlight;
    }

    public void setHighlight(Byte highlight) {
        this.highlight = highlight;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
