/*
 * Holds the full detail of one maintenance plan as a mutable bean. Plain getters and setters read
 * and assign each field with no validation, copying or defaults, so every field stays null until
 * it is set. Three separate lists of DevicePlanUserDTO hold the executors, dispatchers and
 * reviewer entries. The devices list holds the related devices, and cycleSetting holds the
 * maintenance cycle. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceManagementMaintenancePlanDetailDTO {
    private Long id;
    private String planName;
    /**
     * executors, dispatchers and reviewer share one element type, so the role an entry plays is
     * known only from which of the three lists holds it.
     */
    private List<DevicePlanUserDTO> executors;
    private List<DevicePlanUserDTO> dispatchers;
    private List<DevicePlanUserDTO> reviewer;
    private List<DevicePlanRelatedDeviceDTO> devices;
    private DeviceMaintenanceStandardCycleSettingDTO cycleSetting;
    /**
     * startDate and endDate are boxed Long values, and nothing here checks that either is set or
     * that endDate is not before startDate.
     */
    private Long startDate;
    private Long endDate;
    /**
     * These four flags are boxed Byte, so null is possible and differs from 0. Compare them with
     * equals, or unbox only after a null check.
     */
    private Byte photographRate;
    private Byte pushMessage;
    private Byte workOnHoliday;
    private Byte advanceTriggerDate;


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

    /**
     * Each list setter stores the reference it receives rather than a copy, so later changes to
     * the caller's list show through the matching getter.
     */
    public void setExecutors(List<DevicePlanUserDTO> executors) {
        this.executors = executors;
    }

    public List<DevicePlanUserDTO> getDispatchers() {
        return dispatchers;
    }

    public void setDispatchers(List<DevicePlanUserDTO> dispatchers) {
        this.dispatchers = dispatchers;
    }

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

    public DeviceMaintenanceStandardCycleSettingDTO getCycleSetting() {
        return cycleSetting;
    }

    public void setCycleSetting(DeviceMaintenanceStandardCycleSettingDTO cycleSetting) {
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

    public Byte getWorkOnHoliday() {
        return workOnHoliday;
    }

    public void setWorkOnHoliday(Byte workOnHoliday) {
        this.workOnHoliday = workOnHoliday;
    }

    public Byte getAdvanceTriggerDate() {
        return advanceTriggerDate;
    }

    public void setAdvanceTriggerDate(Byte advanceTriggerDate) {
        this.advanceTriggerDate = advanceTriggerDate;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString instead of listing the fields by hand, so new
        // fields need no change here.
        return StringHelper.toJsonString(this);
    }
}
