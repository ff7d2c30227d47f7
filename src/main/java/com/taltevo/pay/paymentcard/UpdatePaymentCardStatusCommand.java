/*
 * Carries a request to change a payment card's loss state. The card is identified by account code
 * and user token and guarded by a password, and toString uses StringHelper.toJsonString.
 */
package com.taltevo.pay.paymentcard;

import com.taltevo.util.StringHelper;

public class UpdatePaymentCardStatusCommand {

	 private String      accountCode;
	 private String 		payUserToken;
	 /** 
	  * 挂失为0; 解除挂失1
	  */
	 private Integer	 cardOperateType;
	 private String      pwd;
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
	/**
	 * The values 0 and 1 are the PaymentCardOperateType codes, so
	 * PaymentCardOperateType.fromCode(getCardOperateType()) resolves them; null or any other value
	 * resolves to null.
	 */
	public Integer getCardOperateType() {
		return cardOperateType;
	}
	public void setCardOperateType(Integer cardOperateType) {
		this.cardOperateType = cardOperateType;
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
