package com.taltevo.rest.meeting.reservation;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.meeting.MeetingDashboardDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMyUnfinishedMeetingResponse {
    /**
     * The annotation must name the same class as the List's type argument, MeetingDashboardDTO,
     * because generics are erased at runtime.
     */
    @ItemType(MeetingDashboardDTO.class)
    private List<MeetingDashboardDTO> dtos;

    public List<MeetingDashboardDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingDashboardDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
