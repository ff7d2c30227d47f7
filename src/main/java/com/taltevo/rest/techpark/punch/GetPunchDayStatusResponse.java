package com.taltevo.rest.techpark.punch;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Status of one punch day. punchType and clockStatus are raw Bytes. PunchType and PunchStatus in
 * this package offer fromCode for such bytes, and both return null on an unknown value.
 */
public class GetPunchDayStatusResponse {
    private Long punchDate;
    private Long punchNormalTime;
    private Byte punchType;
    private Byte clockStatus;
    /**
     * punchIntervalNo is also carried by each PunchIntevalLogDTO and PunchLogDTO, and nothing here
     * keeps those values in step with this one.
     */
    private Integer punchIntervalNo;
    private Byte updateLastOffDutyFlag;
    @ItemType(PunchIntevalLogDTO.class)
    private List<PunchIntevalLogDTO> intervals;
    private String timeRuleName;
    private Long expiryTime;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Long getPunchNormalTime() {
        return punchNormalTime;
    }

    public void setPunchNormalTime(Long punchNormalTime) {
        this.punchNormalTime = punchNormalTime;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Byte getUpdateLastOffDutyFlag() {
        return updateLastOffDutyFlag;
    }

    public void setUpdateLastOffDutyFlag(Byte updateLastOffDutyFlag) {
        this.updateLastOffDutyFlag = updateLastOffDutyFlag;
    }

    public List<PunchIntevalLogDTO> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<PunchIntevalLogDTO> intervals) {
        this.intervals = intervals;
    }

    public String getTimeRuleName() {
        return timeRuleName;
    }

    public void setTimeRuleName(String timeRuleName) {
        this.timeRuleName = timeRuleName;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
