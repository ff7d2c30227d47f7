package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * A start and end time pair. Nothing here checks that either is set or that start comes before
 * end.
 */
public class RangeDTO {
    private Long startTime;
    private Long endTime;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
