/*
 * Bundles a meeting room's summary, a rental date and its time rules. The class declares no
 * getters or setters, only a JSON toString via StringHelper.
 */
package com.taltevo.rest.meeting.meetingsdays;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.meeting.room.MeetingRoomSimpleInfoDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingsRulesDTO {
	private MeetingRoomSimpleInfoDTO meetingRoomSimpleInfo;
	private Long rentalDate;
	@ItemType(value = TimesRulesDTO.class)
	private List<TimesRulesDTO> timesRules;
	
	public MeetingsRulesDTO() {
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
