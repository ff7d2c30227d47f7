/*
 * Holds the schedule of an inspection standard: its frequency code, its cycle key and its cycle
 * type. It also holds the chosen months, days of the month and weekdays. It is a plain bean, and
 * the ranges in the field comments are not enforced here. The lists may be null, empty or contain
 * duplicates, and each is stored as the caller's instance.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceInspectionStandardCycleSettingDTO {
    // 1.保养标准/2.检查标准
    private Byte frequency;

    /**
     * cycleUniqueId is the same key field that CreateDeviceInspectionPlanCommand and
     * DeleteDeviceCheckItemCommand carry.
     */
    private String cycleUniqueId;

    // 周期类型 0：自定义 1：日 2：月 3：年
    private Byte cycleType;

    // 月，可多选 1-12
    private List<Byte> months;

    // 日期，可多选 1-28
    private List<Byte> days;

    // 周，可多选 1-7
    private List<Byte> dayOfWeeks;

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

    public Byte getCycleType() {
        return cycleType;
    }

    public void setCycleType(Byte cycleType) {
        this.cycleType = cycleType;
    }

    public List<Byte> getMonths() {
        return months;
    }

    public void setMonths(List<Byte> months) {
        this.months = months;
    }

    /**
     * Days 1 to 28 exist in every month, February included. Nothing in this class rejects 29, 31
     * or 0.
     */
    public List<Byte> getDays() {
        return days;
    }

    public void setDays(List<Byte> days) {
        this.days = days;
    }

    /**
     * Weekday numbers are stored as given; this class neither maps 1 to 7 onto calendar days nor
     * rejects other values.
     */
    public List<Byte> getDayOfWeeks() {
        return dayOfWeeks;
    }

    public void setDayOfWeeks(List<Byte> dayOfWeeks) {
        this.dayOfWeeks = dayOfWeeks;
    }

    /**
     * toString serialises all three lists through StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
