/*
 * Request naming an activity and, optionally, a user for a roster sign-up detail lookup.
 */
package com.taltevo.rest.activity;

import javax.validation.constraints.NotNull;

public class GetRosterSignUpDetailCommand {

	/**
	 * Bean Validation rejects a null activityId when the command is validated; userid carries no
	 * such constraint.
	 */
	@NotNull
	private Long activityId;
	
	private Long userid;

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}
	
	
}
