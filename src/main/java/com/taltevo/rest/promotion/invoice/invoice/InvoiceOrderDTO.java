/*
 * Carries one order row for invoicing as a serializable bean: text fields for the enterprise
 * title, user, supplier, service, fee and business order number, plus ids, an exact paid amount, a
 * creation time and two byte-coded statuses. It has no logic; every getter returns the field as
 * stored and every setter replaces it, so a caller keeps sharing any mutable Timestamp it passes
 * in.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InvoiceOrderDTO implements Serializable{

    /**
     * The fixed serialVersionUID keeps the serialized form's identity stable when fields are added
     * or removed, so older streams still deserialize; changing the number makes them incompatible.
     */
    private static final long serialVersionUID = -4171597687301065713L;
    private String enterpriseTitleName;

    private String userName;

    /**
     * Boxed Byte rather than byte, so null can stand for a type that was never set.
     */
    private Byte invoiceType;

    private String serviceSupplyName;

    private Long orderId;

    private String serviceName;

    private String serviceType;

    private String feeName;

    private String businessOrderNumber;

    /**
     * BigDecimal keeps the paid amount exact in decimal, so adding amounts does not pick up the
     * binary rounding errors a double would.
     */
    private BigDecimal paidAmount;

    /**
     * java.sql.Timestamp is mutable and is stored by reference, so changing the passed object
     * afterwards changes this DTO's value too.
     */
    private Timestamp createTime;

    private Byte invoiceIssueStatus;

    private Long merchantId;

    public String getEnterpriseTitleName() {
        return enterpriseTitleName;
    }

    public void setEnterpriseTitleName(String enterpriseTitleName) {
        this.enterpriseTitleName = enterpriseTitleName;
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

    public String getServiceSupplyName() {
        return serviceSupplyName;
    }

    public void setServiceSupplyName(String serviceSupplyName) {
        this.serviceSupplyName = serviceSupplyName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Byte getInvoiceIssueStatus() {
        return invoiceIssueStatus;
    }

    public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
        this.invoiceIssueStatus = invoiceIssueStatus;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
