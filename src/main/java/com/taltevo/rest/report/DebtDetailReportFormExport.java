/*
 * Flattens one debt row into display strings for an export. Names, charging item, dates, the
 * overdue day count and the amounts are all text, so whatever the caller formats is written out
 * unchanged. It parses and checks nothing, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class DebtDetailReportFormExport {

    private String communityName;
    private String apartment;
    private String customerName;
    /**
     * The total defaults to the text of BigDecimal.ZERO, "0", so an export shows zero rather than
     * a blank when no total is set. Every other field starts null.
     */
    private String totalDebtStr = BigDecimal.ZERO.toString();
    private String chargingItemsName;
    private String dateStr;
    private String dateStrPeriod;
    private String dueDayDeadline;
    /**
     * Counts and money are kept as strings, so a caller must parse them back before sorting or
     * summing; compared as text, "10" sorts before "9".
     */
    private String dueDayCountStr;
    private String debtMoneyStr;


    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTotalDebtStr() {
        return totalDebtStr;
    }

    /**
     * The setter accepts any string, including null, which replaces the "0" default.
     */
    public void setTotalDebtStr(String totalDebtStr) {
        this.totalDebtStr = totalDebtStr;
    }

    public String getChargingItemsName() {
        return chargingItemsName;
    }

    public void setChargingItemsName(String chargingItemsName) {
        this.chargingItemsName = chargingItemsName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDateStrPeriod() {
        return dateStrPeriod;
    }

    public void setDateStrPeriod(String dateStrPeriod) {
        this.dateStrPeriod = dateStrPeriod;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }

    public String getDueDayCountStr() {
        return dueDayCountStr;
    }

    public void setDueDayCountStr(String dueDayCountStr) {
        this.dueDayCountStr = dueDayCountStr;
    }

    public String getDebtMoneyStr() {
        return debtMoneyStr;
    }

    public void setDebtMoneyStr(String debtMoneyStr) {
        this.debtMoneyStr = debtMoneyStr;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
