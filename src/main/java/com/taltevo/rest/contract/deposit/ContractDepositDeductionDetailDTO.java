package com.taltevo.rest.contract.deposit;

import com.taltevo.util.StringHelper;

public class ContractDepositDeductionDetailDTO {
    private String chargingItemName;
    private String customerName;
    private String deductionAmount;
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

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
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
