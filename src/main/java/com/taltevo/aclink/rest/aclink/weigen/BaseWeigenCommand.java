/*
 * Holds the identifiers shared by device commands: an authorization id, a controller by id and by
 * sn, and a door by id and by doorNo; toString serializes them to JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class BaseWeigenCommand {
	private Long authId;
	private Long controllerId;
	private Integer sn;
	private Long doorId;
	/**
	 * doorNo is a Byte, so door numbers outside -128 to 127 cannot be stored.
	 */
	private Byte doorNo;
	
	public Long getAuthId() {
		return authId;
	}
	public void setAuthId(Long authId) {
		this.authId = authId;
	}
	public Long getControllerId() {
		return controllerId;
	}
	public void setControllerId(Long controllerId) {
		this.controllerId = controllerId;
	}
	public Integer getSn() {
		return sn;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
	}
	public Long getDoorId() {
		return doorId;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public Byte getDoorNo() {
		return doorNo;
	}
	public void setDoorNo(Byte doorNo) {
		this.doorNo = doorNo;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
