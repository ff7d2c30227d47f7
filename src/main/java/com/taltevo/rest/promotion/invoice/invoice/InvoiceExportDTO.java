/*
 * Holds one flattened row for exporting invoices: id, number, blue or red type, issue and void
 * status codes, a red-reversal code, buyer title, service and order data as single strings, the
 * amount, creator name, and application and payment times. The accessors only read and write
 * fields, with no conversion or checks.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class InvoiceExportDTO implements Serializable{
    /**
     * Fixed so serialized rows stay readable across builds; changing it breaks older serialized
     * data.
     */
    private static final long serialVersionUID = -2251402675952918723L;
    //发票id
    private Long id;

    //发票号码
    private String invoiceNumber;

    //业务单号集合
    private String businessOrderNumberList;

    //蓝红票 1：蓝票 2：红票
    private Byte invoiceType;

    //服务名list
    private String serviceNameList;

    //已选抬头名称
    private String selectedTitleName;

    //服务提供人list
    private String serviceSupplyNameList;

    //开票金额
    private BigDecimal taxAmount;

    //开票状态 0：待开票 1：开票中 2：已开票
    private Byte invoiceIssueStatus;

    //开票人姓名
    private String creatorName;

    //申请时间
    private Timestamp createTime;

    //作废状态
    private Byte trashStatus;
    //红冲
    private Byte requestType;

    //付款时间
    private Date paymentTime;

    public Byte getTrashStatus() {
        return trashStatus;
    }

    /**
     * Any byte or null is stored; no enum lookup happens here.
     */
    public void setTrashStatus(Byte trashStatus) {
        this.trashStatus = trashStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getBusinessOrderNumberList() {
        return businessOrderNumberList;
    }

    /**
     * Although named as lists, these fields each hold one String, so any joining of several values
     * must happen before the setter is called.
     */
    public void setBusinessOrderNumberList(String businessOrderNumberList) {
        this.businessOrderNumberList = businessOrderNumberList;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    /**
     * The codes documented on this field match the keys of InvoiceIssueTypeEnum, so fromKey on
     * that enum can resolve them.
     */
    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getServiceNameList() {
        return serviceNameList;
    }

    public void setServiceNameList(String serviceNameList) {
        this.serviceNameList = serviceNameList;
    }

    public String getSelectedTitleName() {
        return selectedTitleName;
    }

    public void setSelectedTitleName(String selectedTitleName) {
        this.selectedTitleName = selectedTitleName;
    }

    public String getServiceSupplyNameList() {
        return serviceSupplyNameList;
    }

    public void setServiceSupplyNameList(String serviceSupplyNameList) {
        this.serviceSupplyNameList = serviceSupplyNameList;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * Holds the amount labelled as the invoiced amount, kept exact as a BigDecimal with whatever
     * scale the caller supplied.
     */
    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Byte getInvoiceIssueStatus() {
        return invoiceIssueStatus;
    }

    /**
     * The documented codes 0 to 2 equal the keys of GoodsVatStatusEnum. That enum also has code 4,
     * and the setter accepts it or any other byte.
     */
    public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
        this.invoiceIssueStatus = invoiceIssueStatus;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    /**
     * Returns and stores the mutable Timestamp object without copying.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
    }

    /**
     * Typed as java.util.Date, unlike the Timestamp createTime, so callers that format both may
     * need separate handling.
     */
    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }
}
