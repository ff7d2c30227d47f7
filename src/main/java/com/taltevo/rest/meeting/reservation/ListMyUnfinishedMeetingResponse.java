package com.taltevo.rest.meeting.reservation;

import com.taltevo.util.StringHelper;

public class ListMyUnfinishedMeetingResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
