/*
 * Aggregates one roster sign-up view: a status byte, activity and user info objects, a roster
 * object and a list of form field entries, each exposed through plain getters and setters.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.general_approval.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

public class GetRosterSignUpDetailResponse {

	/**
	 * Boxed Byte that stays null until set; this class does not tie it to any enum.
	 */
	private Byte status;
	private GetRosterSignUpDetailActivityInfoDTO activityDto;
	private GetRosterSignUpDetailUserInfoDTO userInfo;
	/**
	 * Starts as an empty ArrayList, so getDto returns a list callers can add to without a null
	 * check, until setDto replaces it with whatever is passed, including null.
	 */
	private List<GeneralFormFieldDTO> dto = new ArrayList<GeneralFormFieldDTO>();
	private GetRosterSignUpDetaiRoster rosterDto;

	
	public Byte getStatus() {
		return status;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public GetRosterSignUpDetailActivityInfoDTO getActivityDto() {
		return activityDto;
	}
	public void setActivityDto(GetRosterSignUpDetailActivityInfoDTO activityDto) {
		this.activityDto = activityDto;
	}
	public GetRosterSignUpDetailUserInfoDTO getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(GetRosterSignUpDetailUserInfoDTO userInfo) {
		this.userInfo = userInfo;
	}
	public List<GeneralFormFieldDTO> getDto() {
		return dto;
	}
	public void setDto(List<GeneralFormFieldDTO> dto) {
		this.dto = dto;
	}
	public GetRosterSignUpDetaiRoster getRosterDto() {
		return rosterDto;
	}
	public void setRosterDto(GetRosterSignUpDetaiRoster rosterDto) {
		this.rosterDto = rosterDto;
	}
}
