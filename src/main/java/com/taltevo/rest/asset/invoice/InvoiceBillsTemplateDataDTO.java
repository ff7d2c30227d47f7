/*
 * Holds one bill row laid out for an invoice bills template, all thirteen columns as String,
 * matching ImportInvoiceBillsDataDTO field for field. Values are stored as given, so numbers,
 * times and flags must already be formatted as text; toString renders JSON through StringHelper.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

public class InvoiceBillsTemplateDataDTO {
    /**
     * A String, unlike the Long billId in InvoiceBillDTO, so turning a Long id into this text is
     * the caller's step.
     */
    private String billId;
    private String dateStr;
    private String billGroupName;
    private String targetName;
    private String apartments;
    /**
     * Amount columns are plain text and unrelated here; they keep whatever scale the caller
     * formatted, so 100 and 100.00 stay different strings.
     */
    private String amountTotalReceivable;
    private String amountReceived;
    private String amountOwed;
    private String amountToBeInvoiced;
    /**
     * Label text for the invoice type, whereas InvoiceBillDTO carries a Byte code; the mapping
     * sits with the caller.
     */
    private String invoiceType;
    /**
     * Formatted creation time as text; InvoiceBillDTO holds it as a Long.
     */
    private String invoiceCreateTime;
    private String invoiceNum;
    /**
     * Text for the received flag that InvoiceBillDTO keeps as a Byte 0 or 1.
     */
    private String invoiceReceivedFlag;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getApartments() {
        return apartments;
    }

    public void setApartments(String apartments) {
        this.apartments = apartments;
    }

    public String getAmountTotalReceivable() {
        return amountTotalReceivable;
    }

    public void setAmountTotalReceivable(String amountTotalReceivable) {
        this.amountTotalReceivable = amountTotalReceivable;
    }

    public String getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(String amountReceived) {
        this.amountReceived = amountReceived;
    }

    public String getAmountOwed() {
        return amountOwed;
    }

    public void setAmountOwed(String amountOwed) {
        this.amountOwed = amountOwed;
    }

    public String getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public void setAmountToBeInvoiced(String amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceCreateTime() {
        return invoiceCreateTime;
    }

    public void setInvoiceCreateTime(String invoiceCreateTime) {
        this.invoiceCreateTime = invoiceCreateTime;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public String getInvoiceReceivedFlag() {
        return invoiceReceivedFlag;
    }

    public void setInvoiceReceivedFlag(String invoiceReceivedFlag) {
        this.invoiceReceivedFlag = invoiceReceivedFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
