/*
 * Wraps a list of per-day meeting room rule entries as a response body, and toString produces JSON
 * through StringHelper. The list stays null until setMeetingsDaysRules is called.
 */
package com.taltevo.rest.meeting.meetingsdays;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FindMeetingRoomsDaysStatusResponse {
	/**
	 * Names MeetingRoomsDaysRulesDTO as the element class of the list below.
	 */
	@ItemType(value = MeetingRoomsDaysRulesDTO.class)
	private List<MeetingRoomsDaysRulesDTO> meetingsDaysRules;
	
	public FindMeetingRoomsDaysStatusResponse() {
	}

	public List<MeetingRoomsDaysRulesDTO> getMeetingsDaysRules() {
		return meetingsDaysRules;
	}

	public void setMeetingsDaysRules(List<MeetingRoomsDaysRulesDTO> meetingsDaysRules) {
		this.meetingsDaysRules = meetingsDaysRules;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
