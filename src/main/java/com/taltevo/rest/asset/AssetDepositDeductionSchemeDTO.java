/*
 * Carries one deposit's settlement plan: the amounts received, refundable, to deduct and to
 * refund, the balance still to settle, a default deduct flag and the bills to deduct from, plus
 * the customer and contract it belongs to. Every field is a nullable reference with a plain getter
 * and setter, so nothing here computes or checks that the amounts add up; callers fill and read
 * them. The deduction list is stored and returned as the same reference, so a change made through
 * either side shows in both. toString renders the object with StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class AssetDepositDeductionSchemeDTO {
    private Long depositId; //押金单id
    private String chargingItemName; //收费项目
    /**
     * BigDecimal.equals treats 1.0 and 1.00 as different, so compare these amounts with compareTo.
     */
    private BigDecimal amountReceived; //押金金额
    private BigDecimal amountCanRefund; //可退金额
    private BigDecimal amountToDeduct; //待扣金额
    private BigDecimal amountToRefund; //待退金额
    private BigDecimal depositBalance; //待结算金额
    /**
     * The field has no default, so an unset flag is null, not 0; compare it with Byte.equals, or
     * unbox it only after a null check.
     */
    private Byte deductFlag; //默认是否扣款（0 否，1 是）
    /**
     * Elements are AssetDepositDeductionDetailDTO from this same package, and the list is null
     * until a setter assigns it.
     */
    private List<AssetDepositDeductionDetailDTO> deductionDetailList; //待扣账单列表

    private String customerType; //客户类型
    private String customerName; //客户名称
    private String contractNum; //合同编号
    private Long contractId; //合同id

    public Long getDepositId() {
        return depositId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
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

    public BigDecimal getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public Byte getDeductFlag() {
        return deductFlag;
    }

    public void setDeductFlag(Byte deductFlag) {
        this.deductFlag = deductFlag;
    }

    public List<AssetDepositDeductionDetailDTO> getDeductionDetailList() {
        return deductionDetailList;
    }

    public void setDeductionDetailList(List<AssetDepositDeductionDetailDTO> deductionDetailList) {
        this.deductionDetailList = deductionDetailList;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
