/*
 * Holds the data for one request that changes an existing invoice record, picked out by id. It is
 * a serializable bean with a getter and setter for each field and no logic of its own. Callers
 * fill it through the setters, often by binding request data, and read it back through the
 * getters. Nothing here checks that the flags, title ids and address fields agree with each other.
 * The only declared constraint is @NotNull on id.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

public class RequestReplaceInvoiceDTO implements Serializable {
	
	/**
	 * Fixed stamp for Java serialization; changing it makes byte streams written with the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 706602567842746293L;
	
	@NotNull
	private Long id;
	
	/**
	 * Codes here are boxed Byte values, so a field the client leaves out stays null instead of 0,
	 * and unboxing it without a check throws NullPointerException.
	 */
	private Byte invoiceType;
	
	private Byte invoiceClaimType;
	
	/**
	 * BigDecimal carries the amount exactly; compare amounts with compareTo, because equals also
	 * compares scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal orderAmount;
	
	/**
	 * These four flags and the mailing and self flags below are independent, so any mix of them,
	 * including all null, can arrive together.
	 */
	private Byte invoiceElectronicFlag;
	
	private Byte invoiceSimplePaperFlag;
	
	private Byte invoiceSpecialPaperFlag;
	
	private Byte invoiceMailingFlag;
	
	private Byte invoiceSelfFlag;
	
	/**
	 * Receiver fields are free strings with no length or format checks in this class.
	 */
	private String receiverName;
	
	private String receiverAddress;
	
	private String receiverPhone;
	
	/**
	 * The title type and the two title ids are separate fields; this class does not require that
	 * only the id matching the type is filled.
	 */
	private Byte selectedTitleType;
	
	private Long selectedPersonTitleId;
	
	private Long selectedEnterpriseTitleId;
	
	private String titleName;
	
	private String enterpriseTaxNumber;
	
	private String enterprisePhoneNumber;
	
	private String enterpriseAddress;
	
	private String enterpriseBankName;
	
	private String enterpriseBankAccount;
	
	private String obtainName;
	
	private String informPhone;
	
	private String sendAddress;
	
	private String eMail;
	
	/**
	 * Nullable byte code; RequestTypeEnum.fromKey turns 1, 2 or 3 into a constant and gives null
	 * for null or for any other value.
	 */
	private Byte requestType;
	
	/**
	 * The three lists are kept by reference: setters store the list they receive and getters
	 * return that same list, so later changes by a caller show up in this object.
	 */
	private List<PayerTitleDTO> titleList;
	
	private List<String> feeNameList;
	
	private List<InvoiceGoodsDTO> invoiceGoodsDTOList;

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

	public Byte getInvoiceClaimType() {
		return invoiceClaimType;
	}

	public void setInvoiceClaimType(Byte invoiceClaimType) {
		this.invoiceClaimType = invoiceClaimType;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public Byte getInvoiceElectronicFlag() {
		return invoiceElectronicFlag;
	}

	public void setInvoiceElectronicFlag(Byte invoiceElectronicFlag) {
		this.invoiceElectronicFlag = invoiceElectronicFlag;
	}

	public Byte getInvoiceSimplePaperFlag() {
		return invoiceSimplePaperFlag;
	}

	public void setInvoiceSimplePaperFlag(Byte invoiceSimplePaperFlag) {
		this.invoiceSimplePaperFlag = invoiceSimplePaperFlag;
	}

	public Byte getInvoiceSpecialPaperFlag() {
		return invoiceSpecialPaperFlag;
	}

	public void setInvoiceSpecialPaperFlag(Byte invoiceSpecialPaperFlag) {
		this.invoiceSpecialPaperFlag = invoiceSpecialPaperFlag;
	}

	public Byte getInvoiceMailingFlag() {
		return invoiceMailingFlag;
	}

	public void setInvoiceMailingFlag(Byte invoiceMailingFlag) {
		this.invoiceMailingFlag = invoiceMailingFlag;
	}

	public Byte getInvoiceSelfFlag() {
		return invoiceSelfFlag;
	}

	public void setInvoiceSelfFlag(Byte invoiceSelfFlag) {
		this.invoiceSelfFlag = invoiceSelfFlag;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public Byte getSelectedTitleType() {
		return selectedTitleType;
	}

	public void setSelectedTitleType(Byte selectedTitleType) {
		this.selectedTitleType = selectedTitleType;
	}

	public Long getSelectedPersonTitleId() {
		return selectedPersonTitleId;
	}

	public void setSelectedPersonTitleId(Long selectedPersonTitleId) {
		this.selectedPersonTitleId = selectedPersonTitleId;
	}

	public Long getSelectedEnterpriseTitleId() {
		return selectedEnterpriseTitleId;
	}

	public void setSelectedEnterpriseTitleId(Long selectedEnterpriseTitleId) {
		this.selectedEnterpriseTitleId = selectedEnterpriseTitleId;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getEnterpriseTaxNumber() {
		return enterpriseTaxNumber;
	}

	public void setEnterpriseTaxNumber(String enterpriseTaxNumber) {
		this.enterpriseTaxNumber = enterpriseTaxNumber;
	}

	public String getEnterprisePhoneNumber() {
		return enterprisePhoneNumber;
	}

	public void setEnterprisePhoneNumber(String enterprisePhoneNumber) {
		this.enterprisePhoneNumber = enterprisePhoneNumber;
	}

	public String getEnterpriseAddress() {
		return enterpriseAddress;
	}

	public void setEnterpriseAddress(String enterpriseAddress) {
		this.enterpriseAddress = enterpriseAddress;
	}

	public String getEnterpriseBankName() {
		return enterpriseBankName;
	}

	public void setEnterpriseBankName(String enterpriseBankName) {
		this.enterpriseBankName = enterpriseBankName;
	}

	public String getEnterpriseBankAccount() {
		return enterpriseBankAccount;
	}

	public void setEnterpriseBankAccount(String enterpriseBankAccount) {
		this.enterpriseBankAccount = enterpriseBankAccount;
	}

	public String getObtainName() {
		return obtainName;
	}

	public void setObtainName(String obtainName) {
		this.obtainName = obtainName;
	}

	public String getInformPhone() {
		return informPhone;
	}

	public void setInformPhone(String informPhone) {
		this.informPhone = informPhone;
	}

	public String getSendAddress() {
		return sendAddress;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	/**
	 * The accessors geteMail and seteMail expose the field eMail as a bean property; renaming
	 * either one changes the property name that bean-based binders derive.
	 */
	public String geteMail() {
		return eMail;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public Byte getRequestType() {
		return requestType;
	}

	public void setRequestType(Byte requestType) {
		this.requestType = requestType;
	}

	public List<PayerTitleDTO> getTitleList() {
		return titleList;
	}

	public void setTitleList(List<PayerTitleDTO> titleList) {
		this.titleList = titleList;
	}

	public List<String> getFeeNameList() {
		return feeNameList;
	}

	public void setFeeNameList(List<String> feeNameList) {
		this.feeNameList = feeNameList;
	}

	public List<InvoiceGoodsDTO> getInvoiceGoodsDTOList() {
		return invoiceGoodsDTOList;
	}

	public void setInvoiceGoodsDTOList(List<InvoiceGoodsDTO> invoiceGoodsDTOList) {
		this.invoiceGoodsDTOList = invoiceGoodsDTOList;
	}
	
}
