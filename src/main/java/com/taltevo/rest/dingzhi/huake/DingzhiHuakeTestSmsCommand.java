/*
 * Gathers twenty-two string fields for a test SMS request, covering authentication values,
 * operator and unit details, template and receipt ids, sending-system details, message content and
 * browser. Every field is a nullable String with a plain getter and setter, so nothing here checks
 * formats, required values or lengths. Most fields keep snake_case names, while authCode and
 * sendTypeName use camelCase. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeTestSmsCommand {
	/**
	 * authCode and sendTypeName are the only camelCase fields, so their property names differ in
	 * style from the underscore-named ones around them.
	 */
	private String authCode;
	/**
	 * The secret is held as a plain String. Because toString passes the whole object to
	 * StringHelper.toJsonString, it appears in any string built from this command unless that
	 * helper leaves it out.
	 */
	private String secret_key;
	private String tp_name;
	private String module_id;
	private String sys_id;
	private String interface_method;
	/**
	 * Kept as a String, so no time format is parsed or enforced here; callers must agree on the
	 * representation.
	 */
	private String send_time;
	private String operator_id;
	private String operator_id_number;
	private String operator_name;
	private String operator_unit_id;
	private String operator_unit_name;
	/**
	 * A String here, unlike the Integer templateId of DingzhiHuakeTestServiceSmsCommand, so a
	 * non-numeric value is accepted without error.
	 */
	private String templet_id;
	private String receipt_id;
	private String person_send;
	private String send_sys_id;
	private String send_sys_name;
	/**
	 * person_info and sms_info are single strings; any structure inside them is neither parsed nor
	 * checked by this class.
	 */
	private String person_info;
	private String sms_info;
	private String user_browser;
	private String message_id;
	private String sendTypeName;
	

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getSendTypeName() {
		return sendTypeName;
	}

	public void setSendTypeName(String sendTypeName) {
		this.sendTypeName = sendTypeName;
	}

	public String getSecret_key() {
		return secret_key;
	}

	public void setSecret_key(String secret_key) {
		this.secret_key = secret_key;
	}

	public String getTp_name() {
		return tp_name;
	}

	public void setTp_name(String tp_name) {
		this.tp_name = tp_name;
	}

	public String getModule_id() {
		return module_id;
	}

	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}

	public String getSys_id() {
		return sys_id;
	}

	public void setSys_id(String sys_id) {
		this.sys_id = sys_id;
	}

	
	public String getInterface_method() {
		return interface_method;
	}

	public void setInterface_method(String interface_method) {
		this.interface_method = interface_method;
	}

	public String getSend_time() {
		return send_time;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public String getOperator_id() {
		return operator_id;
	}

	public void setOperator_id(String operator_id) {
		this.operator_id = operator_id;
	}

	public String getOperator_id_number() {
		return operator_id_number;
	}

	public void setOperator_id_number(String operator_id_number) {
		this.operator_id_number = operator_id_number;
	}

	public String getOperator_name() {
		return operator_name;
	}

	public void setOperator_name(String operator_name) {
		this.operator_name = operator_name;
	}

	public String getOperator_unit_id() {
		return operator_unit_id;
	}

	public void setOperator_unit_id(String operator_unit_id) {
		this.operator_unit_id = operator_unit_id;
	}

	public String getOperator_unit_name() {
		return operator_unit_name;
	}

	public void setOperator_unit_name(String operator_unit_name) {
		this.operator_unit_name = operator_unit_name;
	}

	public String getTemplet_id() {
		return templet_id;
	}

	public void setTemplet_id(String templet_id) {
		this.templet_id = templet_id;
	}

	public String getReceipt_id() {
		return receipt_id;
	}

	public void setReceipt_id(String receipt_id) {
		this.receipt_id = receipt_id;
	}

	public String getPerson_send() {
		return person_send;
	}

	public void setPerson_send(String person_send) {
		this.person_send = person_send;
	}

	public String getSend_sys_id() {
		return send_sys_id;
	}

	public void setSend_sys_id(String send_sys_id) {
		this.send_sys_id = send_sys_id;
	}

	public String getUser_browser() {
		return user_browser;
	}

	public void setUser_browser(String user_browser) {
		this.user_browser = user_browser;
	}

	public String getSend_sys_name() {
		return send_sys_name;
	}

	public void setSend_sys_name(String send_sys_name) {
		this.send_sys_name = send_sys_name;
	}

	public String getPerson_info() {
		return person_info;
	}

	public void setPerson_info(String person_info) {
		this.person_info = person_info;
	}

	public String getSms_info() {
		return sms_info;
	}

	public void setSms_info(String sms_info) {
		this.sms_info = sms_info;
	}

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}
	
}
