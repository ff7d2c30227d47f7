package com.taltevo.rest.contract.deposit;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * One deduction line against a deposit. The item name, customer and billing cycle are free text.
 */
public class ContractDepositDeductionDetailDTO {
    private String chargingItemName;
    private String customerName;
    /**
     * BigDecimal keeps amounts exact. Compare with compareTo, since equals also checks scale and
     * treats 1.0 and 1.00 as different.
     */
    private BigDecimal deductionAmount;
    private String billingCycle;

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public void setBillingCycle(String billingCycle) {
        this.billingCycle = billingCycle;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
