/*
 * Data holder for a payer's wallet: pay user id, phone, name, balance and a commit token, with
 * JSON rendering for toString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

public class BusinessWalletDTO {
	private String userCommitToken;
	private Long payUserId;
	private String phone;
	private String name;
	private Long balanceAmount;
	
	public BusinessWalletDTO() {
		
	}
	
	/**
	 * Fills every field except userCommitToken, which stays null until setUserCommitToken is
	 * called.
	 */
	public BusinessWalletDTO(Long payUserId, String phone, String name, Long balanceAmount){
		this.payUserId = payUserId;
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

	/**
	 * Renders through StringHelper.toJsonString rather than by joining fields by hand.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
