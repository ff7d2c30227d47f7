package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CreatePmBillOrderCommand {
    /**
     * Equality on BigDecimal respects scale: new BigDecimal("1.0").equals(new BigDecimal("1.00"))
     * is false. Use compareTo to compare amounts.
     */
    private BigDecimal amount;
    private Long billId;
    private String description;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
