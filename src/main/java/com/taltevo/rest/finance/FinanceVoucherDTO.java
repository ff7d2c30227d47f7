/*
 * Carries one accounting voucher: header values such as the debit/credit flag, trade date, total
 * amount and tag, the ids of the finance documents it draws on, and nested lists of line entries
 * and attachments. All fields are nullable wrappers filled only through setters, and no method
 * checks that totalAmount matches the entries or that isBalance agrees with debitCreditFlag.
 * toString serializes the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class FinanceVoucherDTO {

    private Long id;                                            // 凭证 id
    /**
     * Nothing restricts this to the three listed values; any byte or null is stored as given.
     */
    private Byte debitCreditFlag;                               // 借(0)贷(1)平(2)
    private Long tradeDate;                                     // 交易日期
    private String creatorName;                                 // 创建人姓名
    private BigDecimal totalAmount;                             // 交易金额
    /**
     * setDocumentIds stores the list reference as given and getDocumentIds returns that same
     * reference, so a change made through either one shows in the other.
     */
    private List<Long> documentIds;                             // 财务单据的 id
    private Byte isBalance;                                     // 是否平衡
    private Byte isAuto;                                        // 是否自动生成
    /**
     * voucherTagId, voucherTagName and voucherTagNumber are set independently; the name and number
     * are not looked up from the id here.
     */
    private Long voucherTagId;
    private Byte businessType;                                  // 单据类型
    private String voucherTagName;                              // 凭证标签名
    private Integer voucherTagNumber;                           // 凭证号
    /**
     * voucherTime and tradeDate are separate Long values; neither is derived from the other.
     */
    private Long voucherTime;                                   // 凭证日期
    private Byte isSynchronized;
    /**
     * The detail and attachment lists are held by reference like documentIds, so a caller that
     * keeps a list after setting it can still change this voucher's entries.
     */
    private List<FinanceVoucherDetailDTO> detailDTOList;        // 凭证科目条目的 dto
    private List<FinanceVoucherAttachmentDTO> attachmentDTOList;    // 凭证附件 dto

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * This setter sits apart from its getter further down, but the pair follows bean naming, so
     * introspection still sees one businessType property.
     */
    public void setBusinessType(Byte businessType) {
        this.businessType = businessType;
    }

    public Byte getDebitCreditFlag() {
        return debitCreditFlag;
    }

    public void setDebitCreditFlag(Byte debitCreditFlag) {
        this.debitCreditFlag = debitCreditFlag;
    }

    public Long getVoucherTime() {
        return voucherTime;
    }

    public void setVoucherTime(Long voucherTime) {
        this.voucherTime = voucherTime;
    }

    public Byte getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Byte isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public List<FinanceVoucherDetailDTO> getDetailDTOList() {
        return detailDTOList;
    }

    public void setDetailDTOList(List<FinanceVoucherDetailDTO> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }

    public List<FinanceVoucherAttachmentDTO> getAttachmentDTOList() {
        return attachmentDTOList;
    }

    public void setAttachmentDTOList(List<FinanceVoucherAttachmentDTO> attachmentDTOList) {
        this.attachmentDTOList = attachmentDTOList;
    }

    public Byte getBusinessType() {
        return businessType;
    }

    public String getVoucherTagName() {
        return voucherTagName;
    }

    public void setVoucherTagName(String voucherTagName) {
        this.voucherTagName = voucherTagName;
    }

    public Integer getVoucherTagNumber() {
        return voucherTagNumber;
    }

    public void setVoucherTagNumber(Integer voucherTagNumber) {
        this.voucherTagNumber = voucherTagNumber;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getVoucherTagId() {
        return voucherTagId;
    }

    public void setVoucherTagId(Long voucherTagId) {
        this.voucherTagId = voucherTagId;
    }

    public List<Long> getDocumentIds() {
        return documentIds;
    }

    public void setDocumentIds(List<Long> documentIds) {
        this.documentIds = documentIds;
    }

    public Byte getIsBalance() {
        return isBalance;
    }

    public void setIsBalance(Byte isBalance) {
        this.isBalance = isBalance;
    }

    public Byte getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(Byte isAuto) {
        this.isAuto = isAuto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
