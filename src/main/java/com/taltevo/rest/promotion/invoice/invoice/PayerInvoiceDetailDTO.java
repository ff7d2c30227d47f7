/*
 * Holds a compact payer-side invoice summary for serialization: id, supplier and order-number
 * lists, selected title name, fee names, amount, PDF link, status, timestamps and a Boolean
 * disusabe value. Each field has a plain getter and setter with no checks, so every value stays
 * null until it is set.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class PayerInvoiceDetailDTO implements Serializable {

    /**
     * Fixed so that earlier serialized forms stay readable. Changing it makes them fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8414511512357770600L;

    private Long id;
    /**
     * Generic element types are erased at runtime, so this annotation is where String.class is
     * recorded for the list. If the element type changes, the generic parameter and the annotation
     * should change together.
     */
    @ItemType(String.class)
    private List<String> serviceSupplyNameList;
    private Byte invoiceType;
    @ItemType(String.class)
    private List<String> businessOrderNumberList;
    private String selectedTitleName;
    @ItemType(String.class)
    private List<String> feeNameList;
    private BigDecimal orderAmount;
    private String invoicePdfUrl;
    /**
     * Stored as a raw Byte with no range enforced; whatever the setter receives is returned
     * unchanged.
     */
    private Byte invoiceStatus;
    private Timestamp createTime;
    /**
     * A Boolean wrapper, so it has three states: true, false and null when unset. Unboxing the
     * getter's result without a null check throws NullPointerException.
     */
    private Boolean disusabe;
    private Timestamp invoiceIssueTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The list getters return the stored reference, so edits made to the result change this
     * object.
     */
    public List<String> getServiceSupplyNameList() {
        return serviceSupplyNameList;
    }

    public void setServiceSupplyNameList(List<String> serviceSupplyNameList) {
        this.serviceSupplyNameList = serviceSupplyNameList;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<String> getBusinessOrderNumberList() {
        return businessOrderNumberList;
    }

    public void setBusinessOrderNumberList(List<String> businessOrderNumberList) {
        this.businessOrderNumberList = businessOrderNumberList;
    }

    public String getSelectedTitleName() {
        return selectedTitleName;
    }

    public void setSelectedTitleName(String selectedTitleName) {
        this.selectedTitleName = selectedTitleName;
    }

    public List<String> getFeeNameList() {
        return feeNameList;
    }

    public void setFeeNameList(List<String> feeNameList) {
        this.feeNameList = feeNameList;
    }

    /**
     * Use compareTo for equality checks, since BigDecimal.equals treats 5.0 and 5.00 as different.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public void setInvoicePdfUrl(String invoicePdfUrl) {
        this.invoicePdfUrl = invoicePdfUrl;
    }

    public Byte getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Byte invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Boolean getDisusabe() {
        return disusabe;
    }

    public void setDisusabe(Boolean disusabe) {
        this.disusabe = disusabe;
    }

    public Timestamp getInvoiceIssueTime() {
        return invoiceIssueTime;
    }

    public void setInvoiceIssueTime(Timestamp invoiceIssueTime) {
        this.invoiceIssueTime = invoiceIssueTime;
    }
}
