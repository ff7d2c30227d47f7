package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.chargingitem.ChargingItemVariables;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Amounts are BigDecimal. Compare them with compareTo, because equals also checks scale and treats
 * 1.0 and 1.00 as different.
 */
public class DurationParamDTO {
    @ItemType(ChargingItemVariables.class)
    private List<ChargingItemVariables> chargingPaymentTypeVariables;
    /**
     * By-day and by-period amounts are separate fields with no link enforced here, and any of them
     * may be null.
     */
    private BigDecimal arrearsRentByDay;
    private BigDecimal arrearsRentByPeriod;
    private BigDecimal amountReceivableByPeriod;
    private BigDecimal amountReceivableByDay;
    private BigDecimal amountReceived;

    public List<ChargingItemVariables> getChargingPaymentTypeVariables() {
        return chargingPaymentTypeVariables;
    }

    public void setChargingPaymentTypeVariables(List<ChargingItemVariables> chargingPaymentTypeVariables) {
        this.chargingPaymentTypeVariables = chargingPaymentTypeVariables;
    }

    public BigDecimal getArrearsRentByDay() {
        return arrearsRentByDay;
    }

    public void setArrearsRentByDay(BigDecimal arrearsRentByDay) {
        this.arrearsRentByDay = arrearsRentByDay;
    }

    public BigDecimal getArrearsRentByPeriod() {
        return arrearsRentByPeriod;
    }

    public void setArrearsRentByPeriod(BigDecimal arrearsRentByPeriod) {
        this.arrearsRentByPeriod = arrearsRentByPeriod;
    }

    public BigDecimal getAmountReceivableByPeriod() {
        return amountReceivableByPeriod;
    }

    public void setAmountReceivableByPeriod(BigDecimal amountReceivableByPeriod) {
        this.amountReceivableByPeriod = amountReceivableByPeriod;
    }

    public BigDecimal getAmountReceivableByDay() {
        return amountReceivableByDay;
    }

    public void setAmountReceivableByDay(BigDecimal amountReceivableByDay) {
        this.amountReceivableByDay = amountReceivableByDay;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
