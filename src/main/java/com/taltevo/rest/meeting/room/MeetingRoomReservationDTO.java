package com.taltevo.rest.meeting.room;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingRoomReservationDTO {
    /**
     * The annotation names MeetingRoomReservationTimeDTO to match the erased List type argument.
     * The list is stored without copying.
     */
    @ItemType(MeetingRoomReservationTimeDTO.class)
    private List<MeetingRoomReservationTimeDTO> reservationTimeDTOS;

    public List<MeetingRoomReservationTimeDTO> getReservationTimeDTOS() {
        return reservationTimeDTOS;
    }

    public void setReservationTimeDTOS(List<MeetingRoomReservationTimeDTO> reservationTimeDTOS) {
        this.reservationTimeDTOS = reservationTimeDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
