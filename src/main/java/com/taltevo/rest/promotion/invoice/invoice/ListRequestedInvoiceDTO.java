/*
 * Serializable query bean for listing requested invoices, with the same filter and paging fields
 * as ListPayeeInvoicesCommand plus businessOrderType and payeeName. Unlike that command it carries
 * no @NotNull constraints, so merchantId and invoiceIssueStatus may be null here. It has no logic:
 * getters return fields and setters replace them.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class ListRequestedInvoiceDTO implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible field
     * changes; changing it breaks deserialization of data written earlier.
     */
    private static final long serialVersionUID = 9203015298936784424L;
    /**
     * Boxed Long, so a missing merchant can be represented here even though the command form
     * requires one.
     */
    private Long merchantId;

    private String merchantType;

    private String serviceType;

    private String serviceSupplyName;

    private String userName;

    /**
     * The byte-coded filters (invoiceType, businessOrderType, invoiceIssueStatus, requestType,
     * trashStatus) are boxed, so null can mean the filter is unset while 0 stays a distinct value.
     */
    private Byte invoiceType;

    /**
     * The time bounds are raw Long values with no unit stated here and no check that beginTime
     * precedes endTime.
     */
    private Long beginTime;

    private Long endTime;

    private String selectedTitleName;

    private String businessOrderNumber;

    /**
     * businessOrderType has no counterpart in ListPayeeInvoicesCommand.
     */
    private Byte businessOrderType;

    private Byte invoiceIssueStatus;

    private String invoiceNumber;

    private Byte requestType;

    /**
     * payeeName likewise exists only in this bean, not in the payee list command.
     */
    private String payeeName;

    private Byte trashStatus;

    /**
     * pageSize and pageAnchor are boxed, so a query without paging leaves both null; this bean
     * supplies no default.
     */
    private Integer pageSize;

    private Long pageAnchor;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceSupplyName() {
        return serviceSupplyName;
    }

    public void setServiceSupplyName(String serviceSupplyName) {
        this.serviceSupplyName = serviceSupplyName;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getSelectedTitleName() {
        return selectedTitleName;
    }

    public void setSelectedTitleName(String selectedTitleName) {
        this.selectedTitleName = selectedTitleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public Byte getBusinessOrderType() {
        return businessOrderType;
    }

    public void setBusinessOrderType(Byte businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public Byte getInvoiceIssueStatus() {
        return invoiceIssueStatus;
    }

    public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
        this.invoiceIssueStatus = invoiceIssueStatus;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public Byte getTrashStatus() {
        return trashStatus;
    }

    public void setTrashStatus(Byte trashStatus) {
        this.trashStatus = trashStatus;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
