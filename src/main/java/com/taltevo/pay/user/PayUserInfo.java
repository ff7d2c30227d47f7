/*
 * Row of a pay-user listing, as carried in GetListUserInfoResponse: business-system and user
 * identity, contact and bank details, balance, trade total and withdrawal fee, a payment rate
 * string and two FeeSpec lists. Every field is nullable with a plain getter and setter, and
 * toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.pay.user;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.account.FeeSpec;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class PayUserInfo {
	/**
	 * bizSystemId and bizSystemName are held separately and are not kept in step by this class.
	 */
	private Long bizSystemId;
	private String bizSystemName;
	/**
	 * A personal name and a company name are both kept; which one applies is left to the caller.
	 */
	private String name;
	private String companyName;
	private String accountName;
	private String accountCode;
	/**
	 * String user id, distinct from the numeric id field.
	 */
	private String bizUserId;
	/**
	 * Status, type and settlement type are raw Integer codes with no enum mapping here.
	 */
	private Integer userStatus;
	private Integer userType;
	private Integer settlementType;
	private String phone;
	private String tag1;
	private String bankAccountNum;
	private String parentBankName;
	private String email;
	/**
	 * withdrawFeeValue, totalTradeAmount and balance are Long, so they hold whole numbers only,
	 * with no fractional part.
	 */
	private Long withdrawFeeValue;
    private Long id;
    /**
     * java.sql.Timestamp keeps nanosecond precision beyond java.util.Date.
     */
    private Timestamp createTime;
    private Long totalTradeAmount;
	private Long balance;
	/**
	 * payMentRate is a String, unlike the numeric fee fields, so it cannot be used in arithmetic
	 * without parsing.
	 */
	private String payMentRate;
	@ItemType(FeeSpec.class)
	private List<FeeSpec> feeDetail;
	@ItemType(FeeSpec.class)
	private List<FeeSpec> feeAccount;
	
	public Long getBizSystemId() {
		return bizSystemId;
	}
	public void setBizSystemId(Long bizSystemId) {
		this.bizSystemId = bizSystemId;
	}
	public String getBizSystemName() {
		return bizSystemName;
	}
	public void setBizSystemName(String bizSystemName) {
		this.bizSystemName = bizSystemName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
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
	public Integer getUserStatus() {
		return userStatus;
	}
	public void setUserStatus(Integer userStatus) {
		this.userStatus = userStatus;
	}
	public Integer getUserType() {
		return userType;
	}
	public void setUserType(Integer userType) {
		this.userType = userType;
	}
	public Integer getSettlementType() {
		return settlementType;
	}
	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getTag1() {
		return tag1;
	}
	public void setTag1(String tag1) {
		this.tag1 = tag1;
	}
	public String getBankAccountNum() {
		return bankAccountNum;
	}
	public void setBankAccountNum(String bankAccountNum) {
		this.bankAccountNum = bankAccountNum;
	}
	public String getParentBankName() {
		return parentBankName;
	}
	public void setParentBankName(String parentBankName) {
		this.parentBankName = parentBankName;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public Long getWithdrawFeeValue() {
		return withdrawFeeValue;
	}
	public void setWithdrawFeeValue(Long withdrawFeeValue) {
		this.withdrawFeeValue = withdrawFeeValue;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public Long getTotalTradeAmount() {
		return totalTradeAmount;
	}
	public void setTotalTradeAmount(Long totalTradeAmount) {
		this.totalTradeAmount = totalTradeAmount;
	}
	public Long getBalance() {
		return balance;
	}
	public void setBalance(Long balance) {
		this.balance = balance;
	}
	public String getPayMentRate() {
		return payMentRate;
	}
	public void setPayMentRate(String payMentRate) {
		this.payMentRate = payMentRate;
	}
	public List<FeeSpec> getFeeDetail() {
		return feeDetail;
	}
	public void setFeeDetail(List<FeeSpec> feeDetail) {
		this.feeDetail = feeDetail;
	}
	/**
	 * Delegates to StringHelper.toJsonString, so the output follows that helper's handling of
	 * every property, including the two lists.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	public List<FeeSpec> getFeeAccount() {
		return feeAccount;
	}
	public void setFeeAccount(List<FeeSpec> feeAccount) {
		this.feeAccount = feeAccount;
	}
	
}
