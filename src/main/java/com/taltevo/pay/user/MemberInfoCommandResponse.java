/*
 * Response describing one payment member: identity and contact, type and settlement settings, the
 * person or business detail objects, fee and onboarding progress, and status flags for contract,
 * password, fee, vendor and withdrawal. Every field is nullable and has a plain getter and setter,
 * with no derived values or checks.
 */
package com.taltevo.pay.user;

public class MemberInfoCommandResponse {

	/**
	 * Numeric id, distinct from the string bizUserId.
	 */
	private Long payUserId;
	
	private String phone;
	private String bizUserId;
	/**
	 * Integer codes for user and settlement type; PayUserDTO treats userType 1 as the case that
	 * carries a personal name.
	 */
	private Integer userType;
	private Integer settlementType;
	private String identifierToken;
	private String accountRemark;
	
	/**
	 * Both detail objects are declared, and nothing here forces exactly one of them to be set, so
	 * readers should check each for null.
	 */
	private PersonUser personUser;
	private BusinessUser businessUser;
	/**
	 * The fee is a Double, so decimal values are subject to binary floating-point rounding.
	 */
	private Double fee;
	/**
	 * createStep and userStatus are raw Integer codes with no enum in this class.
	 */
	private Integer createStep;
	private Integer userStatus;
	//工商信息完成标志
	private Integer signContract;
	//支付密码设置标志
	private Integer paymentPassword;
	//费率配置标志
	private Integer feeType;
	//支付供应商
	private Byte vendorCode;
	//可提现标志
    private Byte withdrawFlag;
    //可提现类型
    private String withdrawType;
	public String getAccountRemark() {
		return accountRemark;
	}
	public void setAccountRemark(String accountRemark) {
		this.accountRemark = accountRemark;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getBizUserId() {
		return bizUserId;
	}
	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}
	public Integer getUserType() {
		return userType;
	}
	public void setUserType(Integer userType) {
		this.userType = userType;
	}
	public PersonUser getPersonUser() {
		return personUser;
	}
	public void setPersonUser(PersonUser personUser) {
		this.personUser = personUser;
	}
	public BusinessUser getBusinessUser() {
		return businessUser;
	}
	public void setBusinessUser(BusinessUser businessUser) {
		this.businessUser = businessUser;
	}
	public String getIdentifierToken() {
		return identifierToken;
	}
	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}
	public Integer getSettlementType() {
		return settlementType;
	}
	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}
	public Double getFee() {
		return fee;
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	public Integer getCreateStep() {
		return createStep;
	}
	public void setCreateStep(Integer createStep) {
		this.createStep = createStep;
	}
	public Integer getUserStatus() {
		return userStatus;
	}
	public void setUserStatus(Integer userStatus) {
		this.userStatus = userStatus;
	}
	public Long getPayUserId() {
		return payUserId;
	}
	public void setPayUserId(Long payUserId) {
		this.payUserId = payUserId;
	}
	public Integer getSignContract() {
		return signContract;
	}
	public void setSignContract(Integer signContract) {
		this.signContract = signContract;
	}
	public Integer getPaymentPassword() {
		return paymentPassword;
	}
	public void setPaymentPassword(Integer paymentPassword) {
		this.paymentPassword = paymentPassword;
	}
	public Integer getFeeType() {
		return feeType;
	}
	public void setFeeType(Integer feeType) {
		this.feeType = feeType;
	}
	/**
	 * vendorCode and withdrawFlag are Byte wrappers, so they can be null and hold only -128 to
	 * 127.
	 */
	public Byte getVendorCode() {
		return vendorCode;
	}
	public void setVendorCode(Byte vendorCode) {
		this.vendorCode = vendorCode;
	}
	public Byte getWithdrawFlag() {
		return withdrawFlag;
	}
	public void setWithdrawFlag(Byte withdrawFlag) {
		this.withdrawFlag = withdrawFlag;
	}
	/**
	 * withdrawType is a String while withdrawFlag is a Byte, so the two are read and set
	 * independently.
	 */
	public String getWithdrawType() {
		return withdrawType;
	}
	public void setWithdrawType(String withdrawType) {
		this.withdrawType = withdrawType;
	}
	
}
