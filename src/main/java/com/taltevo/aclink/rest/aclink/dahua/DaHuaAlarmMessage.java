/*
 * Holds one alarm record: string fields for time, codes, device, channel and up to four picture
 * references, an Integer alarm type, and a payload of caller-chosen type T. It is a plain mutable
 * bean with no validation, and toString delegates to StringHelper.toJsonString(this).
 */
package com.taltevo.aclink.rest.aclink.dahua;

import com.taltevo.util.StringHelper;

public class DaHuaAlarmMessage<T> {
    private String alarmStat; //报警统计
    private String alarmTime; //报警时间
    private String alarmCode; //报警编码
    private String deviceCode; //设备编码
    private String deviceName; //设备名称
    private String alarmChannelCode; //报警通道编码
    /**
     * Boxed Integer, so it stays null when unset; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer alarmType; //报警类型
    /**
     * Four fixed picture slots rather than a list; any slot not set stays null and nothing checks
     * their order.
     */
    private String alarmPic1; //报警图片1
    private String alarmPic2; //报警图片2
    private String alarmPic3; //报警图片3
    private String alarmPic4; //报警图片4
    private String message;

    /**
     * Generic payload whose type is fixed when the instance is declared, so one class can carry
     * different detail shapes and getAlarmData returns T without a cast at the call site.
     */
    private T alarmData;

    public String getAlarmStat() {
        return alarmStat;
    }

    public void setAlarmStat(String alarmStat) {
        this.alarmStat = alarmStat;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAlarmChannelCode() {
        return alarmChannelCode;
    }

    public void setAlarmChannelCode(String alarmChannelCode) {
        this.alarmChannelCode = alarmChannelCode;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmPic1() {
        return alarmPic1;
    }

    public void setAlarmPic1(String alarmPic1) {
        this.alarmPic1 = alarmPic1;
    }

    public String getAlarmPic2() {
        return alarmPic2;
    }

    public void setAlarmPic2(String alarmPic2) {
        this.alarmPic2 = alarmPic2;
    }

    public String getAlarmPic3() {
        return alarmPic3;
    }

    public void setAlarmPic3(String alarmPic3) {
        this.alarmPic3 = alarmPic3;
    }

    public String getAlarmPic4() {
        return alarmPic4;
    }

    public void setAlarmPic4(String alarmPic4) {
        this.alarmPic4 = alarmPic4;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getAlarmData() {
        return alarmData;
    }

    public void setAlarmData(T alarmData) {
        this.alarmData = alarmData;
    }

    @Override
    public String toString() {
        // Replaces Object's default class-and-hash text with whatever StringHelper.toJsonString
        // builds from this object.
        return StringHelper.toJsonString(this);
    }
}
