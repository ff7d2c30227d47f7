/*
 * Read-side view of an inspection plan, carrying the same people, options, dates and time ranges
 * as CreateDeviceInspectionPlanCommand. In place of the command's name, device id strings and
 * cycle key, it holds planName, resolved DevicePlanRelatedDeviceDTO entries and a full
 * DeviceInspectionStandardCycleSettingDTO. It has no organization or community fields. It is a
 * plain mutable bean, and toString serialises everything through StringHelper.toJsonString, nested
 * lists and cycle setting included.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceManagementInspectionPlanDetailDTO {
    private Long id;
    private String planName;
    private List<DevicePlanUserDTO> executors;
    private List<DevicePlanUserDTO> dispatchers;
    private List<DevicePlanUserDTO> reviewer;
    /**
     * devices holds DevicePlanRelatedDeviceDTO entries, whereas the create command carries only
     * device id strings, so the two fields cannot be copied into each other directly.
     */
    private List<DevicePlanRelatedDeviceDTO> devices;
    /**
     * cycleSetting embeds the whole schedule; its cycleUniqueId has the same name as the create
     * command's flat cycleUniqueId field.
     */
    private DeviceInspectionStandardCycleSettingDTO cycleSetting;
    /**
     * startDate and endDate are Long values with no ordering or null check.
     */
    private Long startDate;
    private Long endDate;
    /**
     * The five option bytes match the create command's fields of the same names and types, so a
     * value read here can be set on the command unchanged.
     */
    private Byte photographRate;
    private Byte pushMessage;
    private Byte openRepair;
    private Byte workOnHoliday;
    private Byte advanceTriggerTime;
    /**
     * timeRanges is stored as the caller's list and the getter returns that same list, so changes
     * made through it show in this object.
     */
    private List<DevicePlanTimeRangeDTO> timeRanges;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public List<DevicePlanUserDTO> getExecutors() {
        return executors;
    }

    public void setExecutors(List<DevicePlanUserDTO> executors) {
        this.executors = executors;
    }

    public List<DevicePlanUserDTO> getDispatchers() {
        return dispatchers;
    }

    public void setDispatchers(List<DevicePlanUserDTO> dispatchers) {
        this.dispatchers = dispatchers;
    }

    /**
     * getReviewer returns a list despite the singular name, as in the create command.
     */
    public List<DevicePlanUserDTO> getReviewer() {
        return reviewer;
    }

    public void setReviewer(List<DevicePlanUserDTO> reviewer) {
        this.reviewer = reviewer;
    }

    public List<DevicePlanRelatedDeviceDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicePlanRelatedDeviceDTO> devices) {
        this.devices = devices;
    }

    public DeviceInspectionStandardCycleSettingDTO getCycleSetting() {
        return cycleSetting;
    }

    public void setCycleSetting(DeviceInspectionStandardCycleSettingDTO cycleSetting) {
        this.cycleSetting = cycleSetting;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Byte getPhotographRate() {
        return photographRate;
    }

    public void setPhotographRate(Byte photographRate) {
        this.photographRate = photographRate;
    }

    public Byte getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(Byte pushMessage) {
        this.pushMessage = pushMessage;
    }

    public Byte getOpenRepair() {
        return openRepair;
    }

    public void setOpenRepair(Byte openRepair) {
        this.openRepair = openRepair;
    }

    public Byte getWorkOnHoliday() {
        return workOnHoliday;
    }

    public void setWorkOnHoliday(Byte workOnHoliday) {
        this.workOnHoliday = workOnHoliday;
    }

    public Byte getAdvanceTriggerTime() {
        return advanceTriggerTime;
    }

    public void setAdvanceTriggerTime(Byte advanceTriggerTime) {
        this.advanceTriggerTime = advanceTriggerTime;
    }

    public List<DevicePlanTimeRangeDTO> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(List<DevicePlanTimeRangeDTO> timeRanges) {
        this.timeRanges = timeRanges;
    }

    /**
     * The JSON string grows with every nested user, device and time range, since all of them are
     * serialised.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
