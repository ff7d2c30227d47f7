package com.taltevo.rest.meeting.room;

import com.taltevo.util.StringHelper;

public class MeetingRoomReservationTimeDTO {
    /**
     * beginTime and endTime are independent, and nothing here checks that beginTime is not after
     * endTime.
     */
    private Long beginTime;
    private Long endTime;

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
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
