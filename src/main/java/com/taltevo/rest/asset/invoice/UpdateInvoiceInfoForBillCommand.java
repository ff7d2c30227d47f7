/*
 * Carries the inputs for updating invoice information on a bill as a mutable bean with no
 * validation. Unlike RegisterInvoiceForBillCommand, it identifies the record by invoiceBillId
 * instead of billId and has no invoiceStatus field. Its other fields, including the
 * @ItemType-annotated item list, and its toString through StringHelper.toJsonString match that
 * class.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Unset fields stay null, because every field is a boxed type or reference, so callers unboxing
 * invoiceBillId or namespaceId must check for null first.
 */
public class UpdateInvoiceInfoForBillCommand {

    private Integer namespaceId;

    private Long categoryId;

    private Long communityId;

    private Long organizationId;

    // 账单id
    private Long invoiceBillId;

    // 开票类型
    private Byte invoiceType;

    // 待开票额
    private BigDecimal amountToBeInvoiced;

    // 开票创建时间戳
    private Long invoiceCreateTime;

    // 发票号码
    private String invoiceNum;

    // 领取标记（待领、已领）
    private Byte invoiceReceivedFlag;

    // 发票项目
    @ItemType(InvoiceBillItemDTO.class)
    private List<InvoiceBillItemDTO> invoiceBillItems;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getInvoiceBillId() {
        return invoiceBillId;
    }

    public void setInvoiceBillId(Long invoiceBillId) {
        this.invoiceBillId = invoiceBillId;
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

    /**
     * Amounts are BigDecimal, so compare them with compareTo, because equals treats 5.0 and 5.00
     * as different.
     */
    public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public Long getInvoiceCreateTime() {
        return invoiceCreateTime;
    }

    public void setInvoiceCreateTime(Long invoiceCreateTime) {
        this.invoiceCreateTime = invoiceCreateTime;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public Byte getInvoiceReceivedFlag() {
        return invoiceReceivedFlag;
    }

    /**
     * InvoiceReceivedFlag.fromCode maps only 0, 1 and 3 to constants and returns null for other
     * bytes, so a code read from here can come back null.
     */
    public void setInvoiceReceivedFlag(Byte invoiceReceivedFlag) {
        this.invoiceReceivedFlag = invoiceReceivedFlag;
    }

    public List<InvoiceBillItemDTO> getInvoiceBillItems() {
        return invoiceBillItems;
    }

    /**
     * Stores the caller's list reference itself, so the caller's later edits to that list change
     * this command's items.
     */
    public void setInvoiceBillItems(List<InvoiceBillItemDTO> invoiceBillItems) {
        this.invoiceBillItems = invoiceBillItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
