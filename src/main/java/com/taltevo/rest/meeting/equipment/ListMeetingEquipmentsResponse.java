/*
 * Carries one page of meeting equipment results: the DTO list, a total count and an anchor for
 * requesting the following page. It is filled through setters, and toString renders it as JSON
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.meeting.equipment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeetingEquipmentsResponse {
    /**
     * This is boxed, so it may stay null. totalNum, by contrast, is primitive and reads 0 until it
     * is set.
     */
    private Long nextPageAnchor;
    private int totalNum = 0;
    /**
     * Records MeetingEquipmentDTO as the list's element class, since Java erases the generic type
     * at runtime.
     */
    @ItemType(MeetingEquipmentDTO.class)
    private List<MeetingEquipmentDTO> meetingEquipments;

    public ListMeetingEquipmentsResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<MeetingEquipmentDTO> getMeetingEquipments() {
        return meetingEquipments;
    }

    public void setMeetingEquipments(List<MeetingEquipmentDTO> meetingEquipments) {
        this.meetingEquipments = meetingEquipments;
    }
    
    @Override
	public String toString() {
        return StringHelper.toJsonString(this);
	}
}
