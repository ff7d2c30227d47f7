/*
 * Request to register a user in a business system. It carries the caller's user id, account code,
 * type, password, tags, remark, repeat flag and payment vendor settings, and toString renders it
 * through StringHelper.toJsonString.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class RegisterBusinessUserCommand extends BizSystemBaseCommand{

	@NotNull
	private String bizUserId;
	private String accountCode;
	@NotNull
	private Integer userType;
	private String password;
	private String tag1;
	private String tag2;
	private String tag3;
	private String remark;
	/**
	 * Defaults to 0, which IsRepeat.fromCode maps to null because the IsRepeat codes are 1 and 2;
	 * a caller that never sets it sends 0.
	 */
	private Integer repeat = 0;
	/**
	 * Three Byte codes, each null unless set.
	 */
	private Byte paymentSupporter;
	private Byte vendorCode;
	private Byte paymentFlag;
	
	public String getBizUserId() {
		return bizUserId;
	}
	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public String getTag1() {
		return tag1;
	}
	public void setTag1(String tag1) {
		this.tag1 = tag1;
	}
	public Integer getUserType() {
		return userType;
	}
	public void setUserType(Integer userType) {
		this.userType = userType;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getTag2() {
		return tag2;
	}
	public void setTag2(String tag2) {
		this.tag2 = tag2;
	}
	public String getTag3() {
		return tag3;
	}
	public void setTag3(String tag3) {
		this.tag3 = tag3;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Integer getRepeat() {
		return repeat;
	}
	public void setRepeat(Integer repeat) {
		this.repeat = repeat;
	}
	public Byte getPaymentSupporter() {
		return paymentSupporter;
	}
	public void setPaymentSupporter(Byte paymentSupporter) {
		this.paymentSupporter = paymentSupporter;
	}
	public Byte getVendorCode() {
		return vendorCode;
	}
	public void setVendorCode(Byte vendorCode) {
		this.vendorCode = vendorCode;
	}
	public Byte getPaymentFlag() {
		return paymentFlag;
	}
	public void setPaymentFlag(Byte paymentFlag) {
		this.paymentFlag = paymentFlag;
	}
	/**
	 * Overrides Object.toString even without the annotation, delegating to
	 * StringHelper.toJsonString.
	 */
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
