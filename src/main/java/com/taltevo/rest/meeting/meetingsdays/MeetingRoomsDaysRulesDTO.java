/*
 * Groups the meeting room rule details for one queried date, pairing a Long date value with a list
 * of MeetingRoomDetailInfoDTO. Instances fill the list in FindMeetingRoomsDaysStatusResponse, and
 * toString renders JSON via StringHelper.
 */
package com.taltevo.rest.meeting.meetingsdays;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.meeting.room.MeetingRoomDetailInfoDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingRoomsDaysRulesDTO {
	private Long queryDate;
	/**
	 * The element class is written fully qualified, although it is also imported. Both forms refer
	 * to the same type.
	 */
	@ItemType(value = com.taltevo.rest.meeting.room.MeetingRoomDetailInfoDTO.class)
	private List<MeetingRoomDetailInfoDTO> meetingRoomRules;
	
	public MeetingRoomsDaysRulesDTO() {
	}

	public Long getQueryDate() {
		return queryDate;
	}

	public void setQueryDate(Long startDate) {
		this.queryDate = startDate;
	}

	public List<MeetingRoomDetailInfoDTO> getMeetingRoomRules() {
		return meetingRoomRules;
	}

	public void setMeetingRoomRules(List<MeetingRoomDetailInfoDTO> meetingRoomRules) {
		this.meetingRoomRules = meetingRoomRules;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
