/*
 * Carries a request that sets fees for a vendor account: its name, code and business system,
 * withdrawal fee type and value, settlement type, vendor code, an ordered list of payment orders,
 * and a comma-joined string of payment types to change, plus the operator id and account status.
 * Seven fields carry NotNull constraints, which apply only when a validator runs on the object.
 * Beyond that, the class only stores values and prints itself as JSON.
 */
package com.taltevo.pay.vendor;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class VendorFeeCommand {
	
   
	/**
	 * Required: name, code, bizSystemId, withdrawFeeType, withdrawFeeValue, settlementType and
	 * vendorCode; everything else is optional.
	 */
	@NotNull
	private String name;
	
	private String paymentDisplayName;
	
	@NotNull
	private String code;
	
	private String appName;
	@NotNull
	private Long bizSystemId;
	@NotNull
	private Integer withdrawFeeType;
	
	/**
	 * A binary Double, so a decimal fee such as 0.1 is held only approximately.
	 */
	@NotNull
	private Double withdrawFeeValue;
	@NotNull
	private Integer settlementType;
	
	/**
	 * An Integer here while the other vendor DTOs use Byte; a value outside -128 to 127 will not
	 * fit when converted.
	 */
	@NotNull
	private Integer vendorCode;//不同的code 对应具体的支付供应商
	
	private List<PaymentOrderDTO> paymentOrders;
		
	/**
	 * Unlike the list fields of the other DTOs, this is one String; splitting it on commas is left
	 * to callers.
	 */
	private String paymentTypes;//要修改的支付方式code和type拼起来的字符串，多个用逗号隔开
	
	private Long operateUid;
	
	private String vendorName;
	
	private Integer accountStatus;


	/**
	 * The getter and the setter parameter repeat the name constraint; the setter itself still
	 * accepts null without checking.
	 */
	@NotNull
	public String getName() {
		return name;
	}

	public void setName(@NotNull String name) {
		this.name = name;
	}


	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Long getBizSystemId() {
		return bizSystemId;
	}

	public void setBizSystemId(Long bizSystemId) {
		this.bizSystemId = bizSystemId;
	}


	public Integer getWithdrawFeeType() {
		return withdrawFeeType;
	}

	public void setWithdrawFeeType(Integer withdrawFeeType) {
		this.withdrawFeeType = withdrawFeeType;
	}

	public Double getWithdrawFeeValue() {
		return withdrawFeeValue;
	}

	public void setWithdrawFeeValue(Double withdrawFeeValue) {
		this.withdrawFeeValue = withdrawFeeValue;
	}

	public Integer getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}

	public Integer getVendorCode() {
		return vendorCode;
	}

	public void setVendorCode(Integer vendorCode) {
		this.vendorCode = vendorCode;
	}
	
	

	public String getPaymentTypes() {
		return paymentTypes;
	}


	public void setPaymentTypes(String paymentTypes) {
		this.paymentTypes = paymentTypes;
	}


	public Long getOperateUid() {
		return operateUid;
	}


	public void setOperateUid(Long operateUid) {
		this.operateUid = operateUid;
	}


	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public Integer getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(Integer accountStatus) {
		this.accountStatus = accountStatus;
	}

	public String getPaymentDisplayName() {
		return paymentDisplayName;
	}

	public void setPaymentDisplayName(String paymentDisplayName) {
		this.paymentDisplayName = paymentDisplayName;
	}

	public List<PaymentOrderDTO> getPaymentOrders() {
		return paymentOrders;
	}


	public void setPaymentOrders(List<PaymentOrderDTO> paymentOrders) {
		this.paymentOrders = paymentOrders;
	}


	@Override
	public String toString() {
		// Every field, including the payment order list, goes out through the shared JSON helper.
		return StringHelper.toJsonString(this);
	}


	 
}
