/*
 * Pairs a user id with a display name and defines value equality over both, so instances behave as
 * set members and map keys.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public class PatrolPlanUserDTO {

	private Long userId;
	
	private String userName;
	
	public PatrolPlanUserDTO(Long userId, String userName) {
		this.userId = userId;
		this.userName = userName;
	}
	
	/**
	 * Leaves both fields null until the setters run.
	 */
	public PatrolPlanUserDTO(){
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	@Override
	public boolean equals(Object object) {
		// Matches only another user DTO with the same id and name; null fields compare as equal
		// only to null.
		if (!(object instanceof PatrolPlanUserDTO)) {
			return false;
		}
		PatrolPlanUserDTO object2 = (PatrolPlanUserDTO) object;
		return (object2.getUserId() == null ? this.getUserId() == null : object2.getUserId().equals(this.getUserId()))
				&& StringUtils.equals(object2.getUserName(), this.getUserName());
	}
	
	@Override
	public int hashCode() {
		// The name's hash is multiplied by 31 and the id's hash added. For name "a" (97) and id 5:
		// 97*31 + 5 = 3012. A null or empty name counts as 0, which agrees with equals because ""
		// also hashes to 0.
		int result = (StringUtils.isEmpty(this.userName) ? 0 : this.userName.hashCode()) * 31;
		result = result + (this.userId == null ? 0 : this.userId.hashCode());
		return result;
	}
}
