/*
 * Request for payment-card data that names an account by code and a user by business user id, and
 * inherits the base command's fields.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

public class GetPaymentCardCommand extends BizSystemBaseCommand {

	private String accountCode;
	private String bizUserId;

	/**
	 * Leaves both fields null, to be filled through the setters.
	 */
	public GetPaymentCardCommand() {

	}

	public GetPaymentCardCommand(String accountCode, String bizUserId) {
		this.accountCode = accountCode;
		this.bizUserId = bizUserId;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getBizUserId() {
		return bizUserId;
	}

	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}

}
