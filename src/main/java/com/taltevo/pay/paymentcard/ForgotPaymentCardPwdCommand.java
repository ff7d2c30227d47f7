/*
 * Carries a payment card password reset, with the account code, user token, verification code and
 * new password, and toString goes through StringHelper.toJsonString. It has no field for the old
 * password, so a caller supplies only the verification code and the new value.
 */
package com.taltevo.pay.paymentcard;

import com.taltevo.util.StringHelper;

public class ForgotPaymentCardPwdCommand {
    /** 园区标识 */
   	private String accountCode;
   	/** 用户标识，标识账户体系中的用户 */
   	private String payUserToken;
   	/** 验证码 */
   	private String verificationCode;
   	/** 新密码 */
   	private String newPwd;
   	
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public String getPayUserToken() {
		return payUserToken;
	}
	public void setPayUserToken(String payUserToken) {
		this.payUserToken = payUserToken;
	}
	public String getVerificationCode() {
		return verificationCode;
	}
	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
	public String getNewPwd() {
		return newPwd;
	}
	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
