/*
 * Carries a request to check a payment card password: the account code, the card holder's token
 * and the password to compare. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.pay.paymentcard;

import com.taltevo.util.StringHelper;

public class CheckPaymentCardPwdCommand {

	 private String      accountCode;
	 private String 	 payUserToken;

	 private String      pwd;

	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	/**
	 * The holder is named by token here, not by the bizUserId used when binding.
	 */
	public String getPayUserToken() {
		return payUserToken;
	}
	public void setPayUserToken(String payUserToken) {
		this.payUserToken = payUserToken;
	}
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
