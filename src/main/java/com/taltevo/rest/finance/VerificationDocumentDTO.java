/*
 * Describes one verification document: owner scope, document number, settle type, customer and
 * apartment, account set, several BigDecimal amounts, dates and period bounds, a bookkeeping flag,
 * a voucher id, and three nested lists of addresses, receipt details and receivable documents.
 * Each field is a plain get/set pair. The setters store list references exactly as passed, so a
 * caller that later changes its list also changes this DTO. The class does not override toString,
 * so printing it gives Object's default text rather than JSON.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;

import java.math.BigDecimal;
import java.util.List;

public class VerificationDocumentDTO {
    /**
     * id is the document's own key; namespaceId, ownerType and ownerId scope it in the same way as
     * the query and command classes in this package.
     */
    private Long                            id;
    private Integer                         namespaceId;
    private String                          ownerType;
    private Long                            ownerId;
    private String                          documentNo;
    /**
     * A boxed settle type that may be null, so unboxing it without a check throws
     * NullPointerException.
     */
    private Byte                            settleType;
    private Long                            customerId;
    private String                          customerName;
    private String                          apartment;
    private String                          accountSet;
    
    /**
     * Amounts are BigDecimal, so decimals stay exact. Compare them with compareTo, because equals
     * also checks scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while
     * compareTo returns 0.
     */
    private BigDecimal                      advanceAmount;
    private BigDecimal                      receivableAmountWithTax;
    
    private BigDecimal                      amount;
    /**
     * balance is held next to amount, but no relation between them is enforced here.
     */
    private BigDecimal                      balance;
    private String                          detailName;
    
    /**
     * Dates and period bounds are boxed Longs with no unit fixed in this class; null means unset.
     */
    private Long                            tradeDate;
    private Long                            documentDate;
    
    private String                          remark;
    /**
     * A boxed Byte flag; null is distinct from every byte value.
     */
    private Byte                            isBookkeeping;
    
    private Long                            periodStart;
    private Long                            periodEnd;
    @ItemType(DocumentAddressesDTO.class)
    private List<DocumentAddressesDTO>      addrs;
    
    /**
     * Links the document to a voucher; it is boxed, so a document without a voucher can carry
     * null.
     */
    private Long                            voucherId;
    
    @ItemType(FinanceReceiptDocumentDetailDTO.class)
    private List<FinanceReceiptDocumentDetailDTO> receiptDocumentDetails;
    @ItemType(FinancialReceivableDocumentDTO.class)
    private List<FinancialReceivableDocumentDTO>  receivableDocuments;
    
    public String getApartment() {
        return apartment;
    }
    
    public void setApartment(String apartment) {
        this.apartment = apartment;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes made through the result also change
     * this DTO.
     */
    public List<DocumentAddressesDTO> getAddrs() {
        return addrs;
    }
    
    /**
     * Stores the reference given, so the caller and this DTO share one list afterwards; passing
     * null clears the field.
     */
    public void setAddrs(List<DocumentAddressesDTO> addrs) {
        this.addrs = addrs;
    }
    
    public BigDecimal getAmount() {
        return amount;
    }
    
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    
    public Long getPeriodStart() {
        return periodStart;
    }
    
    public void setPeriodStart(Long periodStart) {
        this.periodStart = periodStart;
    }
    
    public Long getPeriodEnd() {
        return periodEnd;
    }
    
    public void setPeriodEnd(Long periodEnd) {
        this.periodEnd = periodEnd;
    }
    
    /**
     * Like the other list getters, this returns the live stored list.
     */
    public List<FinancialReceivableDocumentDTO> getReceivableDocuments() {
        return receivableDocuments;
    }
    
    public void setReceivableDocuments(List<FinancialReceivableDocumentDTO> receivableDocuments) {
        this.receivableDocuments = receivableDocuments;
    }
    
    public List<FinanceReceiptDocumentDetailDTO> getReceiptDocumentDetails() {
        return receiptDocumentDetails;
    }
    
    public void setReceiptDocumentDetails(List<FinanceReceiptDocumentDetailDTO> receiptDocumentDetails) {
        this.receiptDocumentDetails = receiptDocumentDetails;
    }
    
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public Integer getNamespaceId() {
        return namespaceId;
    }
    
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    
    public String getOwnerType() {
        return ownerType;
    }
    
    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
    
    public Long getOwnerId() {
        return ownerId;
    }
    
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    
    public String getDocumentNo() {
        return documentNo;
    }
    
    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }
    
    public Byte getSettleType() {
        return settleType;
    }
    
    public void setSettleType(Byte settleType) {
        this.settleType = settleType;
    }
    
    public String getCustomerName() {
        return customerName;
    }
    
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    
    public Long getCustomerId() {
        return customerId;
    }
    
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
    
    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }
    
    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }
    
    public String getAccountSet() {
        return accountSet;
    }
    
    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }
    
    public BigDecimal getAdvanceAmount() {
        return advanceAmount;
    }
    
    public void setAdvanceAmount(BigDecimal advanceAmount) {
        this.advanceAmount = advanceAmount;
    }
    
    public BigDecimal getReceivableAmountWithTax() {
        return receivableAmountWithTax;
    }
    
    public void setReceivableAmountWithTax(BigDecimal receivableAmountWithTax) {
        this.receivableAmountWithTax = receivableAmountWithTax;
    }
    
    public BigDecimal getBalance() {
        return balance;
    }
    
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
    
    public String getDetailName() {
        return detailName;
    }
    
    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }
    
    public Long getTradeDate() {
        return tradeDate;
    }
    
    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }
    
    public Long getDocumentDate() {
        return documentDate;
    }
    
    public void setDocumentDate(Long documentDate) {
        this.documentDate = documentDate;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

}
