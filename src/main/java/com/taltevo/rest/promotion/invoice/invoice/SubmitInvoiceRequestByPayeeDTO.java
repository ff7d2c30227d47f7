/*
 * Carries the data for one invoice submission as a serializable bean: a record id, the invoice
 * type and format flags, and payer and payee tax, contact and bank details. It also holds the
 * order amount, fee names and a list of payer titles. The accessors store and return fields
 * unchanged and run no checks. Unlike the replace request, the id here has no @NotNull, so it may
 * be null.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SubmitInvoiceRequestByPayeeDTO implements Serializable {

	/**
	 * Separate serialization stamp for this class; changing it breaks reading streams written with
	 * the current value.
	 */
	private static final long serialVersionUID = -4188703666758355288L;
	
	private Long id;
	
	private Byte invoiceType;
	
	/**
	 * Boxed Byte flags stay null when unset, so code that unboxes them must check for null first.
	 */
	private Byte invoiceElectronicFlag;
	
	private Byte invoiceSimplePaperFlag;
	
	private Byte invoiceSpecialPaperFlag;
	
	/**
	 * Payer fields mirror the payee fields one for one; the class never copies values from one
	 * side to the other.
	 */
	private String payerName;
	
	private String payerTaxNumber;
	
	private String payerPhoneNumber;
	
	private String payerAddress;
	
	private String payerBankName;
	
	private String payerBankAccount;
	
	private String payeeName;
	
	private String payeeTaxNumber;
	
	private String payeePhoneNumber;
	
	private String payeeAddress;
	
	private String payeeBankName;
	
	private String payeeBankAccount;
	
	/**
	 * The amount keeps whatever scale the caller set, since no rounding or scaling happens here.
	 */
	private BigDecimal orderAmount;
	
	/**
	 * Tags the list with String.class, the same type as its generic parameter, which erasure hides
	 * at run time; keep the two in step if the element type changes.
	 */
	@ItemType(String.class)
	private List<String> feeNameList;
	
	/**
	 * Has no access modifier, so code in the same package can read or replace it directly as well
	 * as through the accessors.
	 */
	List<PayerTitleDTO> payerTitleDTOList;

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

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public String getPayerTaxNumber() {
		return payerTaxNumber;
	}

	public void setPayerTaxNumber(String payerTaxNumber) {
		this.payerTaxNumber = payerTaxNumber;
	}

	public String getPayerPhoneNumber() {
		return payerPhoneNumber;
	}

	public void setPayerPhoneNumber(String payerPhoneNumber) {
		this.payerPhoneNumber = payerPhoneNumber;
	}

	public String getPayerAddress() {
		return payerAddress;
	}

	public void setPayerAddress(String payerAddress) {
		this.payerAddress = payerAddress;
	}

	public String getPayerBankName() {
		return payerBankName;
	}

	public void setPayerBankName(String payerBankName) {
		this.payerBankName = payerBankName;
	}

	public String getPayerBankAccount() {
		return payerBankAccount;
	}

	public void setPayerBankAccount(String payerBankAccount) {
		this.payerBankAccount = payerBankAccount;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public String getPayeeTaxNumber() {
		return payeeTaxNumber;
	}

	public void setPayeeTaxNumber(String payeeTaxNumber) {
		this.payeeTaxNumber = payeeTaxNumber;
	}

	public String getPayeePhoneNumber() {
		return payeePhoneNumber;
	}

	public void setPayeePhoneNumber(String payeePhoneNumber) {
		this.payeePhoneNumber = payeePhoneNumber;
	}

	public String getPayeeAddress() {
		return payeeAddress;
	}

	public void setPayeeAddress(String payeeAddress) {
		this.payeeAddress = payeeAddress;
	}

	public String getPayeeBankName() {
		return payeeBankName;
	}

	public void setPayeeBankName(String payeeBankName) {
		this.payeeBankName = payeeBankName;
	}

	public String getPayeeBankAccount() {
		return payeeBankAccount;
	}

	public void setPayeeBankAccount(String payeeBankAccount) {
		this.payeeBankAccount = payeeBankAccount;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}


	public List<String> getFeeNameList() {
		return feeNameList;
	}

	public void setFeeNameList(List<String> feeNameList) {
		this.feeNameList = feeNameList;
	}

	/**
	 * Returns the stored list itself, not a copy, or null if the setter was never called.
	 */
	public List<PayerTitleDTO> getPayerTitleDTOList() {
		return payerTitleDTOList;
	}

	public void setPayerTitleDTOList(List<PayerTitleDTO> payerTitleDTOList) {
		this.payerTitleDTOList = payerTitleDTOList;
	}
	
	
	
	
}
