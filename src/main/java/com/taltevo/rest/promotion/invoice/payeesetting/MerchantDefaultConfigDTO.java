/*
 * Carries a merchant's default invoice settings as a serializable bean: flags for which invoice
 * kinds and delivery modes apply, three money ceilings, the issuer, payee and reviewer names, and
 * the payee's tax and bank details. All state is held in private fields that are reached only
 * through paired getters and setters. There is no validation, default or derived value, so every
 * field starts null and stays null until it is set. Because the class implements Serializable, a
 * whole instance can be written out and read back in.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantDefaultConfigDTO implements Serializable {
    /**
     * Fixed version id for Java serialization. A serialized copy reads back only into a class with
     * the same value, so change it only when older stored forms should stop being accepted.
     */
    private static final long serialVersionUID = 6653963560927147346L;
    private Long id;
    /**
     * Money limits use BigDecimal so decimal amounts stay exact. This one and the two ceilings at
     * the end of the class may be null, so callers must check for null before comparing with
     * compareTo.
     */
    private BigDecimal maxInvoiceAmount;
    /**
     * The flags are nullable Byte wrappers rather than byte, so an unset flag is null, not 0.
     * Unboxing a null flag in a comparison throws NullPointerException.
     */
    private Byte invoiceSupportFlag;
    private Byte invoiceElectronicFlag;
    private Byte invoiceSimplePaperFlag;
    private Byte invoiceSpecialPaperFlag;
    private Byte invoiceMailingFlag;
    /** 0：非自助发票，1：自助发票 */
    private Byte invoiceSelfFlag;
    /**超过时间显示无法下载*/
    private Integer timeSpan;
    /**开票人*/
    private String invoicePerson;
    /**收款人(即法人)*/
    private String chargingPerson;
    /**复核人*/
    private String reviewPerson;
    /**开票须知*/
    private String invoiceNotice;

    /**
     * The taxpayer, contact and bank fields are free strings with no format or length check here.
     * Any validation has to happen where the object is filled.
     */
    private String taxNumber;

    private String phoneNumber;

    private String address;

    private String name;

    private String bankName;
    private String bankAccount;
    private BigDecimal invoiceSimpleMaxAmount;

    private BigDecimal invoiceSpecialMaxAmount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the held reference. BigDecimal is immutable, so a caller cannot alter the stored
     * limit through it, only replace it with the setter.
     */
    public BigDecimal getMaxInvoiceAmount() {
        return maxInvoiceAmount;
    }

    public void setMaxInvoiceAmount(BigDecimal maxInvoiceAmount) {
        this.maxInvoiceAmount = maxInvoiceAmount;
    }

    public Byte getInvoiceSupportFlag() {
        return invoiceSupportFlag;
    }

    public void setInvoiceSupportFlag(Byte invoiceSupportFlag) {
        this.invoiceSupportFlag = invoiceSupportFlag;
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

    /**
     * The field note gives 0 and 1 as the meaningful values, but the setter accepts any Byte,
     * including null.
     */
    public Byte getInvoiceSelfFlag() {
        return invoiceSelfFlag;
    }

    public void setInvoiceSelfFlag(Byte invoiceSelfFlag) {
        this.invoiceSelfFlag = invoiceSelfFlag;
    }

    public Integer getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(Integer timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getInvoicePerson() {
        return invoicePerson;
    }

    public void setInvoicePerson(String invoicePerson) {
        this.invoicePerson = invoicePerson;
    }

    public String getChargingPerson() {
        return chargingPerson;
    }

    public void setChargingPerson(String chargingPerson) {
        this.chargingPerson = chargingPerson;
    }

    public String getReviewPerson() {
        return reviewPerson;
    }

    public void setReviewPerson(String reviewPerson) {
        this.reviewPerson = reviewPerson;
    }

    public String getInvoiceNotice() {
        return invoiceNotice;
    }

    public void setInvoiceNotice(String invoiceNotice) {
        this.invoiceNotice = invoiceNotice;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public BigDecimal getInvoiceSimpleMaxAmount() {
        return invoiceSimpleMaxAmount;
    }

    public void setInvoiceSimpleMaxAmount(BigDecimal invoiceSimpleMaxAmount) {
        this.invoiceSimpleMaxAmount = invoiceSimpleMaxAmount;
    }

    public BigDecimal getInvoiceSpecialMaxAmount() {
        return invoiceSpecialMaxAmount;
    }

    public void setInvoiceSpecialMaxAmount(BigDecimal invoiceSpecialMaxAmount) {
        this.invoiceSpecialMaxAmount = invoiceSpecialMaxAmount;
    }
}
