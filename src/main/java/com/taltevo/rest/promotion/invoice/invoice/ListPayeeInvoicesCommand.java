/*
 * Query bean for listing a payee's invoices, with filters on merchant, service, supplier, user,
 * invoice type, time range, title name, business order number, issue status, invoice number,
 * request type and trash status, plus a page size and a page anchor. Only merchantId and
 * invoiceIssueStatus are marked @NotNull, so every other filter may be left null. Accessors pass
 * values through unchanged.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import javax.validation.constraints.NotNull;

public class ListPayeeInvoicesCommand {

    @NotNull
    private Long merchantId;

    private String merchantType;
    // 服务类型
    private String serviceType;

    private String serviceSupplyName;

    private String userName;

    private Byte invoiceType;

    /**
     * beginTime and endTime are plain Long values whose unit is not fixed here, and this bean does
     * not check that beginTime comes before endTime.
     */
    private Long beginTime;

    private Long endTime;

    private String selectedTitleName;

    private String businessOrderNumber;

    /**
     * Required together with merchantId, so a validated request must name one issue status and
     * cannot cover all statuses by leaving it null.
     */
    @NotNull
    private Byte invoiceIssueStatus;

    private String invoiceNumber;

    private Byte requestType;

    private Byte trashStatus;

    /**
     * pageSize and pageAnchor are boxed, so both stay null when the caller sends no paging, and
     * this bean sets no default size.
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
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
