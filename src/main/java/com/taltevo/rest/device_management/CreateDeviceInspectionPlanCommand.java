/*
 * Request payload for creating a device inspection plan. It covers who executes, dispatches and
 * reviews the plan, which devices it covers and which cycle it follows. It also holds the plan's
 * date span, several byte-coded options and its daily time ranges. It is a plain mutable bean with
 * no validation, so any field may arrive null, and each list is stored as the caller's own
 * instance. toString serialises the whole object through StringHelper.toJsonString, so the log
 * output mirrors the JSON shape of the request.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateDeviceInspectionPlanCommand {
    /**
     * id is carried next to the organization and community ids; nothing in this class requires it
     * to be null or set.
     */
    private Long id;
    private Long organizationId;
    private Long communityId;
    private String name;
    // 执行人
    private List<DevicePlanUserDTO> executors;
    // 调度人
    private List<DevicePlanUserDTO> dispatchers;
    // 复核人
    private List<DevicePlanUserDTO> reviewer;
    // 设备
    private List<String> deviceIds;
    /**
     * cycleUniqueId is a plain string key. The same field name appears in
     * DeviceInspectionStandardCycleSettingDTO and DeleteDeviceCheckItemCommand, and nothing here
     * checks that it names an existing cycle.
     */
    private String cycleUniqueId;
    /**
     * startDate and endDate are Long values with no ordering check, so a start later than the end
     * passes through this class unchanged.
     */
    private Long startDate;
    private Long endDate;
    /**
     * The option fields are boxed Bytes rather than booleans or enums, so any byte or null can be
     * set. DeviceManagementInspectionPlanDetailDTO carries the same five options with the same
     * types.
     */
    private Byte photographRate;
    private Byte pushMessage;
    private Byte openRepair;
    private Byte workOnHoliday;
    private Byte advanceTriggerTime;
    /**
     * timeRanges uses the same DevicePlanTimeRangeDTO element type as the plan detail, so a
     * detail's ranges can be set here as they are.
     */
    private List<DevicePlanTimeRangeDTO> timeRanges;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * getReviewer returns a list despite the singular name, like the executors and dispatchers
     * lists.
     */
    public List<DevicePlanUserDTO> getReviewer() {
        return reviewer;
    }

    public void setReviewer(List<DevicePlanUserDTO> reviewer) {
        this.reviewer = reviewer;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getCycleUniqueId() {
        return cycleUniqueId;
    }

    public void setCycleUniqueId(String cycleUniqueId) {
        this.cycleUniqueId = cycleUniqueId;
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
     * Because toString serialises everything, its output grows with the user, device and time
     * range lists.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
