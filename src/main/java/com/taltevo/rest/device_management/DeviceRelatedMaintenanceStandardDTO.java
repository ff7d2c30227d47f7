/*
 * Carries one maintenance standard as related data: the standard's id, its frequency code, the
 * maintenance cycle setting and the check items. The accessors only read and assign, so nothing
 * ties the cycle setting to the frequency code. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.rest.device_management.op.DeviceCheckItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceRelatedMaintenanceStandardDTO {
    private Long standardId; //保养标准的id
    private Byte frequency; //保养频率
    /**
     * Same type that DeviceManagementMaintenancePlanDetailDTO and DeviceManagementStandardDTO use
     * for maintenance cycles, so a value can pass between them without conversion.
     */
    private DeviceMaintenanceStandardCycleSettingDTO cycleSetting; //每个周期的设置
    private List<DeviceCheckItemDTO> checkItems; //周期检查项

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

    public DeviceMaintenanceStandardCycleSettingDTO getCycleSetting() {
        return cycleSetting;
    }

    public void setCycleSetting(DeviceMaintenanceStandardCycleSettingDTO cycleSetting) {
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
