/*
 * Plain holder for the reply to a pay-order command: a payment type code, a payment info string,
 * two token strings and a redirect target. No field is checked or derived.
 */
package com.taltevo.pay.order;

public class PayOrderCommandResponse {
	/**
	 * Integer rather than int, so it is null until set.
	 */
	private Integer paymentType;
	private String payInfo;
	private String orderCommitToken;
	private String userCommitToken;
	/**跳转的webView 或者 URL*/
	private String receiveUrl;
	
	public Integer getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}
	public String getPayInfo() {
		return payInfo;
	}
	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public String getOrderCommitToken() {
		return orderCommitToken;
	}

	public void setOrderCommitToken(String orderCommitToken) {
		this.orderCommitToken = orderCommitToken;
	}

	public String getUserCommitToken() {
		return userCommitToken;
	}

	public void setUserCommitToken(String userCommitToken) {
		this.userCommitToken = userCommitToken;
	}

	public String getReceiveUrl() {
		return receiveUrl;
	}

	public void setReceiveUrl(String receiveUrl) {
		this.receiveUrl = receiveUrl;
	}
}
