package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * punchCode can be read with ClockCode.fromCode, which knows only 0. punchTime is a String here,
 * unlike the Long punchTime in PunchLogDTO.
 */
public class PunchClockResponse {
    private Byte punchCode;
    private String punchTime;
    private Byte clockStatus;

    public Byte getPunchCode() {
        return punchCode;
    }

    public void setPunchCode(Byte punchCode) {
        this.punchCode = punchCode;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
