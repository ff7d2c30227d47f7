/*
 * Holds one receipt or advance-receipt detail row: its scope (namespace and owner), bank and
 * settlement data, the billing period, amounts, dates, and links to the receivable or advance
 * document it belongs to. Every field is a nullable wrapper set through plain setters with no
 * validation or derivation, and toString renders the object through StringHelper.toJsonString. The
 * receipts-by-fee and advance-by-fee list responses in this package use it as their element type.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class FinanceReceiptDocumentDetailDTO {

    /**
     * namespaceId, ownerId and ownerType together say whose data the row is; each is stored as
     * given, and a null in any of them is accepted.
     */
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;

    private String documentNo;                      // 单据编号
    private String bankName;                        // 交易账户
    private String bankAccountNo;                   // 收款账号
    /**
     * settleType is a raw Integer with no enum mapping in this class, so any value is stored.
     */
    private Integer settleType;                     // 结算方式
    private String detailName;                      // 票据单号
    /**
     * periodStart and periodEnd bound the billing period as two Long values; nothing here checks
     * that the start is not after the end.
     */
    private Long periodStart;                       // 账期
    private Long periodEnd;                         // 账期
    /**
     * All three amounts are BigDecimal, so scale and rounding come from whoever sets them;
     * remindAmount is not computed from amount minus verificationAmount here, so each must be set
     * on its own.
     */
    private BigDecimal amount;                      // 交易金额
    /**
     * tradeDate, createTime, receiptTime and documentDate are separate Long values, and none is
     * copied from another inside this class.
     */
    private Long tradeDate;                         // 交易日期
    private BigDecimal verificationAmount;          // 销账金额
    private BigDecimal remindAmount;                // 未销帐额
    private Long createTime;                        // 创建日期
    private Long receiptTime;                       // 收款日期
    private Long id;
    private String accountSet;                      // 核算组织
    /**
     * This class does not check that detailType is 0 or 1; any byte or null is stored.
     */
    private Byte detailType;                        // 0 初收  1 预收
    /**
     * apartmentName and apartment below are two independent strings; setting one does not update
     * the other.
     */
    private String apartmentName;            // 客户科目
    private Byte isBookkeeping;                     // 是否记账 0 未记账  1 已记账
    private String customerName;                    // 客户名称
    /**
     * receivableDocumentId and advanceReceiptDocumentId are separate links; nothing here makes
     * them exclusive or requires either one to be set.
     */
    private Long receivableDocumentId;              // 初收单据记录的id
    private Long advanceReceiptDocumentId;          // 预收单据的id
    private String apartment;                       // 客户科目，科目id，不含预收、应收
    
    private String billGroupName;                    // 账单组别
    private Long documentDate;                      // 单据日期
    
    /**
     * Log output depends on how StringHelper.toJsonString serializes this class's fields, not on
     * Object's default identity text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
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

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public BigDecimal getVerificationAmount() {
        return verificationAmount;
    }

    public void setVerificationAmount(BigDecimal verificationAmount) {
        this.verificationAmount = verificationAmount;
    }

    public BigDecimal getRemindAmount() {
        return remindAmount;
    }

    public void setRemindAmount(BigDecimal remindAmount) {
        this.remindAmount = remindAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountSet() {
        return accountSet;
    }

    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public Byte getDetailType() {
        return detailType;
    }

    public void setDetailType(Byte detailType) {
        this.detailType = detailType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }

    public Long getReceivableDocumentId() {
        return receivableDocumentId;
    }

    public void setReceivableDocumentId(Long receivableDocumentId) {
        this.receivableDocumentId = receivableDocumentId;
    }

    public Long getAdvanceReceiptDocumentId() {
        return advanceReceiptDocumentId;
    }

    public void setAdvanceReceiptDocumentId(Long advanceReceiptDocumentId) {
        this.advanceReceiptDocumentId = advanceReceiptDocumentId;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public Long getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Long documentDate) {
        this.documentDate = documentDate;
    }

    /**
     * These accessors sit at the end of the class but follow normal bean naming, so bean
     * introspection still pairs them as the apartmentName property.
     */
    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

}
