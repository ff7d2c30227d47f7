/*
 * Holds the parameters of one request as a mutable bean: a customer-status flag, six free-form
 * strings for customer stages, a module type, a data flag, and community and namespace
 * identifiers. Every field is a boxed type, so each stays null until its setter runs, and no
 * method here checks one field or relates it to another. toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class TranslateFormScopesCommand {
	private Byte customerFlag;//0:不区分客户状态 1:区分
	/**
	 * The six stage strings below are stored exactly as given; nothing here checks them against
	 * customerFlag, against dataFlag or against each other.
	 */
	private String firstContact;
	private String potentialCustomer;
	private String intentionalCustomer;
	private String registeredCustomer;
	private String lossCustomer;
	private String historyCustomer;
	private Byte moduleType;
	private Byte dataFlag;//0:普通项目已注册客户 1:企业入驻客户 2:所有客户
	/**
	 * Both identifiers are boxed, so a missing value reaches a caller as null rather than zero,
	 * and a caller that unboxes it without a null check will throw.
	 */
	private Long communityId;
	private Integer namespaceId;
	public Byte getCustomerFlag() {
		return customerFlag;
	}
	public void setCustomerFlag(Byte customerFlag) {
		this.customerFlag = customerFlag;
	}
	public String getFirstContact() {
		return firstContact;
	}
	public void setFirstContact(String firstContact) {
		this.firstContact = firstContact;
	}
	public String getPotentialCustomer() {
		return potentialCustomer;
	}
	public void setPotentialCustomer(String potentialCustomer) {
		this.potentialCustomer = potentialCustomer;
	}
	public String getIntentionalCustomer() {
		return intentionalCustomer;
	}
	public void setIntentionalCustomer(String intentionalCustomer) {
		this.intentionalCustomer = intentionalCustomer;
	}
	public String getRegisteredCustomer() {
		return registeredCustomer;
	}
	public void setRegisteredCustomer(String registeredCustomer) {
		this.registeredCustomer = registeredCustomer;
	}
	public String getLossCustomer() {
		return lossCustomer;
	}
	public void setLossCustomer(String lossCustomer) {
		this.lossCustomer = lossCustomer;
	}
	public String getHistoryCustomer() {
		return historyCustomer;
	}
	public void setHistoryCustomer(String historyCustomer) {
		this.historyCustomer = historyCustomer;
	}
	public Byte getModuleType() {
		return moduleType;
	}
	public void setModuleType(Byte moduleType) {
		this.moduleType = moduleType;
	}
	public Byte getDataFlag() {
		return dataFlag;
	}
	public void setDataFlag(Byte dataFlag) {
		this.dataFlag = dataFlag;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
