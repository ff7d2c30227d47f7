/*
 * Adds invoice and title fields to a RestResponse, so one object carries the inherited response
 * content along with an id, invoice type, title id, name and type, a default flag and several
 * Byte-valued fields. The accessors only set and return fields, with no logic or validation.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.RestResponse;

public class ValiateSwapInvoiceDTO extends RestResponse{
	
	private Long id;
	private Byte invoiceType;
	private Long titleId;
	private String titleName;
	private Byte titleType;
	/**
	 * The default flag is a nullable Byte, and nothing here limits it to particular values.
	 */
	private Byte defaultFlag;
	private Byte businessOrderNumberList;
	private Byte payeeName;
	private Byte payeeTaxNumber;
	private Byte payeeBankAccount;
	private Byte payeeBankName;
	
	
	/**
	 * Every field has a boxed type, so each getter returns null for a field that was never set.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Byte getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}
	public Long getTitleId() {
		return titleId;
	}
	public void setTitleId(Long titleId) {
		this.titleId = titleId;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
	public Byte getTitleType() {
		return titleType;
	}
	public void setTitleType(Byte titleType) {
		this.titleType = titleType;
	}
	public Byte getDefaultFlag() {
		return defaultFlag;
	}
	public void setDefaultFlag(Byte defaultFlag) {
		this.defaultFlag = defaultFlag;
	}
	public Byte getBusinessOrderNumberList() {
		return businessOrderNumberList;
	}
	public void setBusinessOrderNumberList(Byte businessOrderNumberList) {
		this.businessOrderNumberList = businessOrderNumberList;
	}
	public Byte getPayeeName() {
		return payeeName;
	}
	public void setPayeeName(Byte payeeName) {
		this.payeeName = payeeName;
	}
	public Byte getPayeeTaxNumber() {
		return payeeTaxNumber;
	}
	public void setPayeeTaxNumber(Byte payeeTaxNumber) {
		this.payeeTaxNumber = payeeTaxNumber;
	}
	public Byte getPayeeBankAccount() {
		return payeeBankAccount;
	}
	public void setPayeeBankAccount(Byte payeeBankAccount) {
		this.payeeBankAccount = payeeBankAccount;
	}
	public Byte getPayeeBankName() {
		return payeeBankName;
	}
	public void setPayeeBankName(Byte payeeBankName) {
		this.payeeBankName = payeeBankName;
	}
	
	
	
	
	
}
