/*
 * Holds five string fields describing an SMS status report. Each field has a getter and setter
 * named after its snake_case name, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeSmsStatusDTO {
	/**
	 * The accessors are named getUser_name and the like, so the bean property names keep the
	 * underscores rather than camelCase.
	 */
	private String user_name;
	private String status_msg;
	private String recieve_sign;
	private String message_type;
	private String send_status;

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getStatus_msg() {
		return status_msg;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}

	public String getRecieve_sign() {
		return recieve_sign;
	}

	public void setRecieve_sign(String recieve_sign) {
		this.recieve_sign = recieve_sign;
	}

	public String getMessage_type() {
		return message_type;
	}

	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}

	public String getSend_status() {
		return send_status;
	}

	public void setSend_status(String send_status) {
		this.send_status = send_status;
	}

	
	
}
