/*
 * Describes one payment method offered by a vendor: its vendor code and name, the payment and
 * order type codes, the fee rule with its stored value and tiered amount, raw configuration text,
 * and selection and closable flags. The object is a plain mutable bean; it never interprets the
 * fee or configuration strings, and toString renders the whole object as JSON.
 */
package com.taltevo.pay.vendor;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class PaymentTypeDTO {
	

	private String paymentDisplayName;
	
	private String vendorName;
	
	
	/**
	 * The NotNull constraint takes effect only when a Bean Validation validator checks the object;
	 * the other fields carry no constraint and may stay null.
	 */
	@NotNull
    private Byte vendorCode; //不同的code 对应具体的支付供应商
	
	private Integer paymentType; //不同的code 对应具体的支付方式
	
	/**
	 * The payment and order types are boxed Integer codes whose meanings are not defined in this
	 * class.
	 */
	private Integer orderType;
	
	
	private Integer feeType;
	
	private String feeValue;//根据fee_type判断是什么类型，保存json
	
	private String paymentName;//支付方式名称
	
	/**
	 * Kept apart from the JSON fee value as a Long; nothing here relates the two.
	 */
	private Long feeTieredAmount;
	
	/**
	 * Stored as raw text and never parsed in this class.
	 */
	private String paymentConfig;
	
    /**
     * Both flags are boxed Bytes, so null, 0 and 1 are all distinct states, and this class gives
     * no meaning to any of them.
     */
    private Byte selectedFlag;
	
    private Byte closableFlag;
	

    
	public Byte getVendorCode() {
		return vendorCode;
	}

	public void setVendorCode(Byte vendorCode) {
		this.vendorCode = vendorCode;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public Integer getFeeType() {
		return feeType;
	}

	public void setFeeType(Integer feeType) {
		this.feeType = feeType;
	}

	public String getFeeValue() {
		return feeValue;
	}

	public void setFeeValue(String feeValue) {
		this.feeValue = feeValue;
	}

	public String getPaymentName() {
		return paymentName;
	}

	public void setPaymentName(String paymentName) {
		this.paymentName = paymentName;
	}

	public Long getFeeTieredAmount() {
		return feeTieredAmount;
	}

	public void setFeeTieredAmount(Long feeTieredAmount) {
		this.feeTieredAmount = feeTieredAmount;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public String getPaymentConfig() {
		return paymentConfig;
	}

	public void setPaymentConfig(String paymentConfig) {
		this.paymentConfig = paymentConfig;
	}

	public Byte getSelectedFlag() {
		return selectedFlag;
	}

	public void setSelectedFlag(Byte selectedFlag) {
		this.selectedFlag = selectedFlag;
	}

	public String getPaymentDisplayName() {
		return paymentDisplayName;
	}

	public void setPaymentDisplayName(String paymentDisplayName) {
		this.paymentDisplayName = paymentDisplayName;
	}

	public Byte getClosableFlag() {
		return closableFlag;
	}

	public void setClosableFlag(Byte closableFlag) {
		this.closableFlag = closableFlag;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
