/*
 * Records one operation on a deposit: its type, settlement method, amount, the balance left
 * afterwards, when it happened, who did it, and remarks. The DTO only stores what callers set. It
 * does not derive depositBalance from operateAmount or check that operateType is a known code.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class DepositEventDTO {
    private Long id;
    /**
     * The codes 1 to 4 match DepositOperateType, so DepositOperateType.fromCode turns this value
     * into REFUND, SETTLE, DEDUCT or RECORD, and yields null for any other value.
     */
    private Byte operateType;//操作类型，1 退款，2 结算，3 扣款 4 记录
    private Byte settlementMethod;//账款结算方式
    private BigDecimal operateAmount;//操作金额
    /**
     * Set independently of operateAmount, so changing one does not update the other; callers must
     * fill both when both are shown.
     */
    private String operateAmountStr;
    private BigDecimal depositBalance;//操作之后剩余金额
    /**
     * java.sql.Timestamp, which keeps nanoseconds beyond the millisecond value held by
     * java.util.Date.
     */
    private Timestamp operateTime;//操作时间
    private Long operateUid;
    private String operateName;
    private String remarks;//备注

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getOperateType() {
        return operateType;
    }

    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
    }

    public Byte getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(Byte settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public BigDecimal getOperateAmount() {
        return operateAmount;
    }

    public void setOperateAmount(BigDecimal operateAmount) {
        this.operateAmount = operateAmount;
    }

    public BigDecimal getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public Timestamp getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Timestamp operateTime) {
        this.operateTime = operateTime;
    }

    public Long getOperateUid() {
        return operateUid;
    }

    public void setOperateUid(Long operateUid) {
        this.operateUid = operateUid;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOperateAmountStr() {
        return operateAmountStr;
    }

    public void setOperateAmountStr(String operateAmountStr) {
        this.operateAmountStr = operateAmountStr;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
