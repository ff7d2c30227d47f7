package com.taltevo.rest.contract.chargingitem;

import com.taltevo.util.StringHelper;

/**
 * Times are kept as Strings with no format checked here, while ContractChargingItemDTO holds its
 * charging times as Long. Convert explicitly when moving between them.
 */
public class ChargingItemVariables {
    private String endTimeByPeriod;
    private String endTimeByDay;
    private String startTime;
    private String chargingItemName;

    public String getEndTimeByPeriod() {
        return endTimeByPeriod;
    }

    public void setEndTimeByPeriod(String endTimeByPeriod) {
        this.endTimeByPeriod = endTimeByPeriod;
    }

    public String getEndTimeByDay() {
        return endTimeByDay;
    }

    public void setEndTimeByDay(String endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
