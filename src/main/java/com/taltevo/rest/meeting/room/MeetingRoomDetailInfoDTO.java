package com.taltevo.rest.meeting.room;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingRoomDetailInfoDTO {
    @ItemType(MeetingRoomReservationDTO.class)
    private List<MeetingRoomReservationDTO> meetingRoomReservationDTOs;
    @ItemType(String.class)
    private List<String> tags;
    private String bulletin;
    /**
     * The type is CharSequence rather than String. Callers needing a String must call toString(),
     * and a mutable sequence stored here can change after it is set.
     */
    private CharSequence name;

    public List<MeetingRoomReservationDTO> getMeetingRoomReservationDTOs() {
        return meetingRoomReservationDTOs;
    }

    public void setMeetingRoomReservationDTOs(List<MeetingRoomReservationDTO> meetingRoomReservationDTOs) {
        this.meetingRoomReservationDTOs = meetingRoomReservationDTOs;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public CharSequence getName() {
        return name;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
