/*
 * Adds four fields to the inherited apply command: an isolation start date, an update flag, a
 * level and a user id. Each field has a plain getter and setter, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.ncp.health;

import com.taltevo.util.StringHelper;

/**
 * 
 * <ul>
 *  <li>isolateTimerStartDate:开始隔离时间</li>
 *  <li>level:隔离等级</li>
 *  <li>updateFlag:是否更新真实性</li>
 *  <li>userId:用户id</li>
 * </ul>
 */
public class NcpUpdateHealthReportCommand extends NcpApplyHealthReportCommand {

    /**
     * Held as text and never parsed or checked in this class, so any date format set here is
     * passed on unchanged.
     */
    private String isolateTimerStartDate;

    /**
     * Boxed Byte, so null stays distinct from 0; this class sets no allowed values for it or for
     * level.
     */
    private Byte updateFlag;

    private Byte level;

    private Long userId;



    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getIsolateTimerStartDate() {
        return isolateTimerStartDate;
    }

    public void setIsolateTimerStartDate(String isolateTimerStartDate) {
        this.isolateTimerStartDate = isolateTimerStartDate;
    }

    public Byte getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(Byte updateFlag) {
        this.updateFlag = updateFlag;
    }

    public Byte getLevel() {
        return level;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
