package com.taltevo.rest.meeting.reservation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of meetings, together with nextPageOffset and totalNum. Both counters are boxed and may
 * be null.
 */
public class ListMyMeetingsResponse {
    private Integer nextPageOffset;
    @ItemType(MeetingReservationSimpleDTO.class)
    private List<MeetingReservationSimpleDTO> dtos;
    private Integer totalNum;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public List<MeetingReservationSimpleDTO> getDtos() {
        return dtos;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setDtos(List<MeetingReservationSimpleDTO> dtos) {
        this.dtos = dtos;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
