/*
 * Describes one settlement line tied to a deposit operation record: the amount settled, a note,
 * the account code by id and name, and who updated it and when. All fields are nullable and only
 * pass through getters and setters. Nothing validates the amount or looks up the account name from
 * its id. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class DepositSettlementDetailDTO {
    private Long settlementDetailId;//settlement detail id
    /**
     * Refers to the operation record only by id; the DTO holds no reference to the record itself.
     */
    private Long depositEventId;//押金操作记录id
    /**
     * Compare amounts with compareTo rather than equals. For example, new
     * BigDecimal("100.0").equals(new BigDecimal("100.00")) is false because the scales differ.
     */
    private BigDecimal settlementAmount;//结算金额
    private String settlementNote;//结算备注
    /**
     * accountCodeId and accountCodeName are set separately, so they can disagree if only one of
     * them is changed.
     */
    private Long accountCodeId;//科目id
    private String accountCodeName;//科目
    private Timestamp updateTime;
    private Long updateUid;
    private Long updateName;

    public Long getSettlementDetailId() {
        return settlementDetailId;
    }

    public void setSettlementDetailId(Long settlementDetailId) {
        this.settlementDetailId = settlementDetailId;
    }

    public Long getDepositEventId() {
        return depositEventId;
    }

    public void setDepositEventId(Long depositEventId) {
        this.depositEventId = depositEventId;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getSettlementNote() {
        return settlementNote;
    }

    public void setSettlementNote(String settlementNote) {
        this.settlementNote = settlementNote;
    }

    public Long getAccountCodeId() {
        return accountCodeId;
    }

    public void setAccountCodeId(Long accountCodeId) {
        this.accountCodeId = accountCodeId;
    }

    public String getAccountCodeName() {
        return accountCodeName;
    }

    public void setAccountCodeName(String accountCodeName) {
        this.accountCodeName = accountCodeName;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    public Long getUpdateName() {
        return updateName;
    }

    public void setUpdateName(Long updateName) {
        this.updateName = updateName;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
