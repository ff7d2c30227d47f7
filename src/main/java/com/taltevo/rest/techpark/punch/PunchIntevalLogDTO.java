package com.taltevo.rest.techpark.punch;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Groups the PunchLogDTO entries of one interval. Each log also holds its own punchIntervalNo, so
 * the two values can differ unless the producer sets both.
 */
public class PunchIntevalLogDTO {
    private Integer punchIntervalNo;
    @ItemType(PunchLogDTO.class)
    private List<PunchLogDTO> punchLogs;

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
