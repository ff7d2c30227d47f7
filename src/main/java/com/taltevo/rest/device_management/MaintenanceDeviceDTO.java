/*
 * Describes one device in a maintenance listing: its id, name, code, location and community, the
 * plan it is tied to with that plan's start and end times, a status byte and a list of code rule
 * entries. Every field is a nullable wrapper or reference set independently through setters. The
 * object is read back through getters or rendered as JSON by toString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>id: 设备id</li>
* <li>deviceCodeRules: 设备编号规则 {@link DeviceCodeRuleDTO}</li>
 * <li>deviceName: 设备名称</li>
 * <li>maintenanceType: 设备状态,12-已报修，13-已维修</li>
 * <li>deviceLocation: 设备位置</li>
 * <li>relatePlanName: 关联的计划</li>
 * <li>planStartTime: 计划开始时间</li>
 * <li>planEndTime: 计划结束时间</li>
 * <li>communityName: 小区名称</li>
 * <li>deviceCode: 设备编号</li>
* </ul>
*/
public class MaintenanceDeviceDTO {
    private Long id;
    /**
     * Sits alongside the flat deviceCode string, and nothing here derives one from the other, so
     * each must be set on its own.
     */
    private List<DeviceCodeRuleDTO> deviceCodeRules;
    private String deviceName;
    /**
     * Byte wrapper, so an unset status is null rather than 0.
     */
    private Byte maintenanceType;
    private String deviceLocation;
    private String relatePlanName;
    /**
     * Start and end are raw Long values with no unit conversion here, and nothing checks that the
     * start precedes the end.
     */
    private Long planStartTime;
    private Long planEndTime;
    private String communityName;
    private String deviceCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<DeviceCodeRuleDTO> getDeviceCodeRules() {
        return deviceCodeRules;
    }

    public void setDeviceCodeRules(List<DeviceCodeRuleDTO> deviceCodeRules) {
        this.deviceCodeRules = deviceCodeRules;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Byte getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(Byte maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public String getRelatePlanName() {
        return relatePlanName;
    }

    public void setRelatePlanName(String relatePlanName) {
        this.relatePlanName = relatePlanName;
    }

    public Long getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(Long planStartTime) {
        this.planStartTime = planStartTime;
    }

    public Long getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(Long planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Override
    public String toString() {
        // Serializes every field, the rule list included, as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
