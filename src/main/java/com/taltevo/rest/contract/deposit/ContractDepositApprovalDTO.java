/*
 * Describes one deposit refund approval for a contract: the ids that place it (namespace,
 * category, community, organization, contract, deposit, workflow case and form value), the
 * refundable, deductible and refund amounts, the deduct, refund and re-approval flags, and the
 * deduction details. The class only holds values: no amount is computed and no flag is checked
 * here, so whoever fills it must keep the amounts and flags consistent. toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ContractDepositApprovalDTO {
    private Long id;
    /**
     * Integer, unlike the other ids, which are Long.
     */
    private Integer namespaceId;
    private Long categoryId;
    private Long communityId;
    private Long orgId;
    private Long contractId;
    private Long depositId;
    private Long flowCaseId;
    private Long formValueId;  // 审批表单 id
    /**
     * Worked example of the rule in the field comment: a 5000 deposit with 1200 in deductions
     * gives 3800; this class only stores whatever value it is given.
     */
    private BigDecimal amountCanRefund;  // 可退款金额:当前退款时，(合同押金-抵扣项金额)的金额
    private BigDecimal amountToDeduct;  // 应抵扣项金额
    /**
     * Stored on its own; nothing here compares it with amountCanRefund or amountToDeduct.
     */
    private BigDecimal amountToRefund;  // 应退金额
    private Byte deductFlag;  // 押金抵扣标志：0 未抵扣，1 已抵扣
    private Byte refundFlag;// 退款标志：0,未退款 1,退款中 2,退款完成
    private Byte approvalFlag;  // 0 不允许再次进行审批，1 允许再次进行审批
    /**
     * Held as a String, not a timestamp, so its format is whatever the code that fills it uses.
     */
    private String updateTime;
    private String chargingItemName; //收费项名称
    /**
     * Nullable BigDecimal like the other amounts; no scale or sign is enforced.
     */
    private BigDecimal amountReceived;
    /**
     * Free-text summary kept apart from the detail list below; nothing keeps the two in step.
     */
    private String deductContent;//抵扣内容
    @ItemType(ContractDepositDeductionDetailDTO.class)
    private List<ContractDepositDeductionDetailDTO> contractDepositDeductionDetails;

    public String getDeductContent() {
        return deductContent;
    }

    public Byte getRefundFlag() {
        return refundFlag;
    }

    /**
     * Any byte is accepted; the three refund states listed on the field are not checked.
     */
    public void setRefundFlag(Byte refundFlag) {
        this.refundFlag = refundFlag;
    }

    public void setDeductContent(String deductContent) {
        this.deductContent = deductContent;
    }

    /**
     * Returns the stored list itself, so edits made through it change this DTO.
     */
    public List<ContractDepositDeductionDetailDTO> getContractDepositDeductionDetails() {
        return contractDepositDeductionDetails;
    }

    public void setContractDepositDeductionDetails(List<ContractDepositDeductionDetailDTO> contractDepositDeductionDetails) {
        this.contractDepositDeductionDetails = contractDepositDeductionDetails;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getDepositId() {
        return depositId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public BigDecimal getAmountCanRefund() {
        return amountCanRefund;
    }

    public void setAmountCanRefund(BigDecimal amountCanRefund) {
        this.amountCanRefund = amountCanRefund;
    }

    public BigDecimal getAmountToDeduct() {
        return amountToDeduct;
    }

    public void setAmountToDeduct(BigDecimal amountToDeduct) {
        this.amountToDeduct = amountToDeduct;
    }

    public BigDecimal getAmountToRefund() {
        return amountToRefund;
    }

    public void setAmountToRefund(BigDecimal amountToRefund) {
        this.amountToRefund = amountToRefund;
    }

    public Byte getDeductFlag() {
        return deductFlag;
    }

    public void setDeductFlag(Byte deductFlag) {
        this.deductFlag = deductFlag;
    }

    public Byte getApprovalFlag() {
        return approvalFlag;
    }

    /**
     * Accepts any value; only the 0 and 1 meanings in the field comment are documented.
     */
    public void setApprovalFlag(Byte approvalFlag) {
        this.approvalFlag = approvalFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Serializes every field, including the nested deduction details, through
        // StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
