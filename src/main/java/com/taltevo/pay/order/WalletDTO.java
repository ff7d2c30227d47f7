/*
 * Carries one pay user's wallet view: user id, commit token, phone, name and balance. It has
 * getters and setters, and its string form is the JSON text built by StringHelper. No field is
 * checked or derived.
 */
package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

public class WalletDTO {
	
	/**payUserID**/
	private Long payUserId;
	
	/** 普通用户userCommitToken的token String UUID*/
	private String userCommitToken;
	
	/**手机号*/
	private String phone;
	
	/**用户支付姓名*/
	private String name;
	
	/**金额,单位分*/
	private Long balanceAmount;
	
	
	/**
	 * Leaves every field null. Setters fill them in later.
	 */
	public WalletDTO() {
		super();
	}

	/**
	 * Sets all five fields in one call. Arguments are stored as given, with no null or range
	 * checks, so a negative balanceAmount is kept as is.
	 */
	public WalletDTO(Long payUserId, String userCommitToken, String phone, String name, Long balanceAmount) {
		super();
		this.payUserId = payUserId;
		this.userCommitToken = userCommitToken;
		this.phone = phone;
		this.name = name;
		this.balanceAmount = balanceAmount;
	}

	public String getUserCommitToken() {
		return userCommitToken;
	}

	public void setUserCommitToken(String userCommitToken) {
		this.userCommitToken = userCommitToken;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Long getPayUserId() {
		return payUserId;
	}

	public void setPayUserId(Long payUserId) {
		this.payUserId = payUserId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(Long balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	@Override
	public String toString() {
		// Passes this object to StringHelper.toJsonString, so printing or logging a WalletDTO
		// gives whatever JSON that helper builds for it.
		return StringHelper.toJsonString(this);
	}
	
	

}
