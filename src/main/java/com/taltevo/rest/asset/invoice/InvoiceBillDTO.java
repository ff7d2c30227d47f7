/*
 * Describes how one bill is invoiced: ids linking the invoice-bill record, the bill and the
 * invoice, the invoice type and number, amounts, status flags and the item lines. Every field is a
 * nullable wrapper set independently; nothing here derives one value from another, and toString
 * renders JSON via StringHelper.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class InvoiceBillDTO {
    /**
     * Id of this record itself, distinct from the billId and invoiceId fields below; keep the
     * three apart when mapping.
     */
    private Long invoiceBillId;
    private Long billId;
    private Byte invoiceType;
    /**
     * Two separate amounts with no check between them, so 200.00 to be invoiced and 150.00 already
     * invoiced are stored as given; any remainder is computed by the caller.
     */
    private BigDecimal amountToBeInvoiced;
    private BigDecimal invoicedAmount;
    //是否已开票: 0->未开票 1->已开票
    private Byte invoiceStatus;
    /**
     * Creation time as a Long; its unit is set by whoever fills it and is not fixed here.
     */
    private Long invoiceCreateTime;
    private Long invoiceId;
    private String invoiceNum;
    //开票人
    private String creatorName;
    //是否已签收：0未签收 1已签收
    private Byte invoiceReceivedFlag;
    //发票项目 0 线下开票 1 在线开票
    private Byte invoiceSourceType;

    /**
     * Item lines of this invoice bill; the list reference is stored and returned as is, null until
     * set.
     */
    @ItemType(InvoiceBillItemDTO.class)
    private List<InvoiceBillItemDTO> invoiceBillItems;

	public Long getInvoiceBillId() {
		return invoiceBillId;
	}

	public void setInvoiceBillId(Long invoiceBillId) {
		this.invoiceBillId = invoiceBillId;
	}

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId = billId;
	}

	public Byte getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}

	public BigDecimal getAmountToBeInvoiced() {
		return amountToBeInvoiced;
	}

	public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
		this.amountToBeInvoiced = amountToBeInvoiced;
	}

	public BigDecimal getInvoicedAmount() {
		return invoicedAmount;
	}

	public void setInvoicedAmount(BigDecimal invoicedAmount) {
		this.invoicedAmount = invoicedAmount;
	}

	public Byte getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(Byte invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public Long getInvoiceCreateTime() {
		return invoiceCreateTime;
	}

	public void setInvoiceCreateTime(Long invoiceCreateTime) {
		this.invoiceCreateTime = invoiceCreateTime;
	}

	public Long getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(Long invoiceId) {
		this.invoiceId = invoiceId;
	}

	public String getInvoiceNum() {
		return invoiceNum;
	}

	public void setInvoiceNum(String invoiceNum) {
		this.invoiceNum = invoiceNum;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public Byte getInvoiceReceivedFlag() {
		return invoiceReceivedFlag;
	}

	public void setInvoiceReceivedFlag(Byte invoiceReceivedFlag) {
		this.invoiceReceivedFlag = invoiceReceivedFlag;
	}

	public Byte getInvoiceSourceType() {
		return invoiceSourceType;
	}

	public void setInvoiceSourceType(Byte invoiceSourceType) {
		this.invoiceSourceType = invoiceSourceType;
	}

	public List<InvoiceBillItemDTO> getInvoiceBillItems() {
		return invoiceBillItems;
	}

	public void setInvoiceBillItems(List<InvoiceBillItemDTO> invoiceBillItems) {
		this.invoiceBillItems = invoiceBillItems;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
