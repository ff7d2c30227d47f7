package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One punch record. Several values come as a raw code plus a display string: punchType with
 * punchTypeDisplay, and clockStatus with statusString. Each pair is set separately, so changing a
 * code does not update its text.
 */
public class PunchLogDTO {
    private Integer punchIntervalNo;
    private String punchTypeDisplay;
    private Byte punchType;
    private Long ruleTime;
    private Byte clockStatus;
    private String statusString;
    private Long punchTime;
    /**
     * createTypeString has no matching code field in this class. Only the text form is carried.
     */
    private String createTypeString;

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public String getPunchTypeDisplay() {
        return punchTypeDisplay;
    }

    public void setPunchTypeDisplay(String punchTypeDisplay) {
        this.punchTypeDisplay = punchTypeDisplay;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Long getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(Long ruleTime) {
        this.ruleTime = ruleTime;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    public String getCreateTypeString() {
        return createTypeString;
    }

    public void setCreateTypeString(String createTypeString) {
        this.createTypeString = createTypeString;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
