/*
 * Serializable bean holding one order's id and business order number together with a set of
 * Preferences fields and a transferGoods string.
 */
package com.taltevo.rest.promotion.order;

import java.io.Serializable;

public class OrderPreferencesDTO implements Serializable{
	
	private static final long serialVersionUID = 2661593492077606486L;
	private Long orderId;
	
	private String businessOrderNumber;
	
	/**
	 * Several fields start with a capital letter while their accessors use the usual bean names
	 * such as getType. The setters assign without this. because the lower-case parameter does not
	 * shadow the capitalized field.
	 */
	private Integer Type;
	
	private String PreferencesName;
	
	private String transferGoods;
	
	/**
	 * Held as a String, not a number, so any arithmetic needs it parsed first.
	 */
	private String PreferencesAmount;
	
	private Integer PreferencesType;
	
	private String PreferencesTypeName;

	public String getPreferencesName() {
		return PreferencesName;
	}

	public void setPreferencesName(String preferencesName) {
		PreferencesName = preferencesName;
	}

	public String getTransferGoods() {
		return transferGoods;
	}

	public void setTransferGoods(String transferGoods) {
		this.transferGoods = transferGoods;
	}

	public String getPreferencesAmount() {
		return PreferencesAmount;
	}

	public void setPreferencesAmount(String preferencesAmount) {
		PreferencesAmount = preferencesAmount;
	}

	public String getPreferencesTypeName() {
		return PreferencesTypeName;
	}

	public void setPreferencesTypeName(String preferencesTypeName) {
		PreferencesTypeName = preferencesTypeName;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getBusinessOrderNumber() {
		return businessOrderNumber;
	}

	public void setBusinessOrderNumber(String businessOrderNumber) {
		this.businessOrderNumber = businessOrderNumber;
	}

	public Integer getType() {
		return Type;
	}

	public void setType(Integer type) {
		Type = type;
	}

	public Integer getPreferencesType() {
		return PreferencesType;
	}

	public void setPreferencesType(Integer preferencesType) {
		PreferencesType = preferencesType;
	}


	

}
