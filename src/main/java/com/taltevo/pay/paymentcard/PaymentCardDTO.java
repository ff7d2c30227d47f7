/*
 * Describes one bound payment card as seen by a user: who holds it, the card number and name,
 * whether a password is set, the bound phone, the balance, the status and the vendor type. It has
 * plain accessors only, with no validation and no toString override.
 */
package com.taltevo.pay.paymentcard;

public class PaymentCardDTO {

    /** 账户体系中的用户 */
	private Long payUserId;
	
    /** token 用户标识，非内部用户 */
	private String payUserToken;

    /** 支付系统用户唯一标识 */
  	private String bizUserId;

    /** 校园卡卡号 */
  	private String supporterCardNo;

    /** 卡名称 */
  	private String cardName;

    /** 是否设置了密码 0：未设置密码；1：设置过密码 */
  	private Byte passwordFlag;

    /** 手机号 */
  	private String phone;

    /** 余额 */
  	private Long balance;

    /** 卡状态 0:无效; 1:有效；2：挂失 */
  	private Byte cardStatus;
  	
  	private String vendorType;	
  	
	public Long getPayUserId() {
		return payUserId;
	}
	public void setPayUserId(Long payUserId) {
		this.payUserId = payUserId;
	}
	public String getPayUserToken() {
		return payUserToken;
	}
	public void setPayUserToken(String payUserToken) {
		this.payUserToken = payUserToken;
	}
	public String getBizUserId() {
		return bizUserId;
	}
	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}
	public String getSupporterCardNo() {
		return supporterCardNo;
	}
	public void setSupporterCardNo(String supporterCardNo) {
		this.supporterCardNo = supporterCardNo;
	}
	public String getCardName() {
		return cardName;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	/**
	 * Uses the same 0/1 meaning as the setPassword flag in BindPaymentCardCommand, but as a Byte
	 * instead of a String.
	 */
	public Byte getPasswordFlag() {
		return passwordFlag;
	}
	public void setPasswordFlag(Byte passwordFlag) {
		this.passwordFlag = passwordFlag;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * The balance is a whole Long with no unit recorded in this class.
	 */
	public Long getBalance() {
		return balance;
	}
	public void setBalance(Long balance) {
		this.balance = balance;
	}
	/**
	 * The codes match PaymentCardStatus, so PaymentCardStatus.fromCode(getCardStatus()) gives the
	 * enum; for example, 2 gives LOSS, and null or an unknown code gives null.
	 */
	public Byte getCardStatus() {
		return cardStatus;
	}
	public void setCardStatus(Byte cardStatus) {
		this.cardStatus = cardStatus;
	}
	public String getVendorType() {
		return vendorType;
	}
	public void setVendorType(String vendorType) {
		this.vendorType = vendorType;
	}
}
