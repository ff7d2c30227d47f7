package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

public class FamilyBillingTransactionDTO {
    /**
     * Boxed code, null when unset.
     */
    private Byte billType;
    private Long createTime;
    /**
     * The amount is carried as text, not a number. Parse it before any arithmetic or comparison.
     */
    private String chargeAmount;

    public Byte getBillType() {
        return billType;
    }

    public void setBillType(Byte billType) {
        this.billType = billType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
