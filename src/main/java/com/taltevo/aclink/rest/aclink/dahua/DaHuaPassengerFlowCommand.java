/*
 * Holds the string parameters of a passenger flow statistics request: a region, a start and end
 * time, a granularity and a state flag. All fields are strings stored as given, so time formats
 * and numeric encodings are the caller's responsibility; toString delegates to
 * StringHelper.toJsonString(this).
 */
package com.taltevo.aclink.rest.aclink.dahua;

import com.taltevo.util.StringHelper;

public class DaHuaPassengerFlowCommand {
    private String msg; //报警信息
    private String regionCode; //区域编号
    private String statisticStartTime; //统计开始时间
    private String statisticEndTime; //统计结束时间
    /**
     * A String with no check against DaHuaPassengerFlowTypeEnum, whose codes "1" to "4" are also
     * strings; any value is stored unchanged.
     */
    private String statisticType; //统计粒度
    /**
     * Stored as a String although its comment describes bit flags; no bit arithmetic happens here,
     * so whatever text the caller sets is kept unchanged.
     */
    private String state;   //bit0—1：入口（1），出口（0），中性（2） bit1—1：检测状态保存（1），不保存（0） bit2：关车门缓存清空通道：（1）清空  （0）不清空

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getStatisticStartTime() {
        return statisticStartTime;
    }

    public void setStatisticStartTime(String statisticStartTime) {
        this.statisticStartTime = statisticStartTime;
    }

    public String getStatisticEndTime() {
        return statisticEndTime;
    }

    public void setStatisticEndTime(String statisticEndTime) {
        this.statisticEndTime = statisticEndTime;
    }

    public String getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(String statisticType) {
        this.statisticType = statisticType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
