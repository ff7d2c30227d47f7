/*
 * Carries one inspection standard as related data: the standard's id, its frequency code, the
 * DeviceInspectionStandardCycleSettingDTO and the check items. It mirrors
 * DeviceRelatedMaintenanceStandardDTO field for field except for the type of cycle setting, so a
 * change to one usually means checking the other. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.rest.device_management.op.DeviceCheckItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceRelatedInspectionStandardDTO {
    private Long standardId; //巡检标准的id
    /**
     * Byte code with no enum binding here. Resolve it with
     * DeviceManagementStandardCycleType.fromCode when a constant is needed, and expect null for
     * unknown codes.
     */
    private Byte frequency; //巡检频率(周期)
    private DeviceInspectionStandardCycleSettingDTO cycleSetting; //每个周期的设置
    private List<DeviceCheckItemDTO> checkItems; //检查项

    public Long getStandardId() {
        return standardId;
    }

    public void setStandardId(Long standardId) {
        this.standardId = standardId;
    }

    public Byte getFrequency() {
        return frequency;
    }

    public void setFrequency(Byte frequency) {
        this.frequency = frequency;
    }

    public DeviceInspectionStandardCycleSettingDTO getCycleSetting() {
        return cycleSetting;
    }

    public void setCycleSetting(DeviceInspectionStandardCycleSettingDTO cycleSetting) {
        this.cycleSetting = cycleSetting;
    }

    public List<DeviceCheckItemDTO> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(List<DeviceCheckItemDTO> checkItems) {
        this.checkItems = checkItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
