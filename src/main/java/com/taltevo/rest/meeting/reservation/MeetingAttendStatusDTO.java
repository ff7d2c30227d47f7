package com.taltevo.rest.meeting.reservation;

import com.taltevo.util.StringHelper;

/**
 * Pairs a name with a count. The count is boxed, so when unset it is null, not zero.
 */
public class MeetingAttendStatusDTO {
    private String name;
    private Integer count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
