/*
 * A request carrying a data string with the device sn and doorNo it concerns, and toString
 * serializes it to JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class CheckAuthQrLeftCountCommand {
	private String data;
	/**
	 * sn and doorNo use the same Integer and Byte types as BaseWeigenCommand.
	 */
	private Integer sn;
	private Byte doorNo;
	
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public Integer getSn() {
		return sn;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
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
