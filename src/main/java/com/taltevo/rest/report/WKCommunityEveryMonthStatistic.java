/*
 * Holds one month's figures for a community report: the period as year, month and a display
 * string, shared parking and meeting-room income, property-fee and rent amounts both receivable
 * and received, water and electricity fees, and the month's combined totals and rate. Each field
 * has a plain getter/setter pair with no checks and no arithmetic, so callers supply every value
 * already computed and read it back unchanged. toString hands the whole instance to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * month and year are primitive ints and default to 0, while every other field is an object type
 * and stays null until its setter runs.
 */
public class WKCommunityEveryMonthStatistic {

    //月份
    private int month;
    //年份
    private int year;
    //时间
    private String dateStr;
    // 共享停车 1期收入
    private BigDecimal parkingOneIncome;
    // 共享停车 2期收入
    private BigDecimal paringTwoIncome;
    // 共享会议室 套数
    private Integer sharingMeetingNum;
    // 共享会议室收入
    private BigDecimal sharingMeetingIncome;
    // 物业费应收
    private BigDecimal propertyFeeReceivable ;
    // 物业费到账
    private BigDecimal propertyFeeActualReceipt;
    // 租金到账
    private BigDecimal rentActualReceipt;
    // 租金应收
    private BigDecimal rentReceivable;
    // 水费
    private BigDecimal waterFee;
    // 电费
    private BigDecimal electricFee;
    // 每月到账 之前合计每月应收到款（只包含租金物业下面字段）
    private BigDecimal everyMonthReceivable;
    // 每月到账 之前合计每月实收到款
    private BigDecimal everyMonthActualReceipt;
    // 每月到账率
    private BigDecimal everyMonthRate;

    /**
     * Returns 0 if setMonth was never called, so a 0 here cannot be told apart from an unset
     * month.
     */
    public int getMonth() {
        return month;
    }

    /**
     * No range check, so values such as 0, 13 or negative numbers are stored as given.
     */
    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * dateStr is kept apart from year and month, and setting one never updates the others, so
     * callers must keep all three consistent.
     */
    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public BigDecimal getParkingOneIncome() {
        return parkingOneIncome;
    }

    public void setParkingOneIncome(BigDecimal parkingOneIncome) {
        this.parkingOneIncome = parkingOneIncome;
    }

    /**
     * The accessor pair keeps the field's spelling ParingTwoIncome, so renaming only the field
     * leaves these method names as they are.
     */
    public BigDecimal getParingTwoIncome() {
        return paringTwoIncome;
    }

    public void setParingTwoIncome(BigDecimal paringTwoIncome) {
        this.paringTwoIncome = paringTwoIncome;
    }

    public Integer getSharingMeetingNum() {
        return sharingMeetingNum;
    }

    public void setSharingMeetingNum(Integer sharingMeetingNum) {
        this.sharingMeetingNum = sharingMeetingNum;
    }

    public BigDecimal getSharingMeetingIncome() {
        return sharingMeetingIncome;
    }

    public void setSharingMeetingIncome(BigDecimal sharingMeetingIncome) {
        this.sharingMeetingIncome = sharingMeetingIncome;
    }

    public BigDecimal getPropertyFeeReceivable() {
        return propertyFeeReceivable;
    }

    public void setPropertyFeeReceivable(BigDecimal propertyFeeReceivable) {
        this.propertyFeeReceivable = propertyFeeReceivable;
    }

    public BigDecimal getPropertyFeeActualReceipt() {
        return propertyFeeActualReceipt;
    }

    public void setPropertyFeeActualReceipt(BigDecimal propertyFeeActualReceipt) {
        this.propertyFeeActualReceipt = propertyFeeActualReceipt;
    }

    public BigDecimal getRentActualReceipt() {
        return rentActualReceipt;
    }

    public void setRentActualReceipt(BigDecimal rentActualReceipt) {
        this.rentActualReceipt = rentActualReceipt;
    }

    public BigDecimal getRentReceivable() {
        return rentReceivable;
    }

    public void setRentReceivable(BigDecimal rentReceivable) {
        this.rentReceivable = rentReceivable;
    }

    public BigDecimal getWaterFee() {
        return waterFee;
    }

    public void setWaterFee(BigDecimal waterFee) {
        this.waterFee = waterFee;
    }

    public BigDecimal getElectricFee() {
        return electricFee;
    }

    public void setElectricFee(BigDecimal electricFee) {
        this.electricFee = electricFee;
    }

    /**
     * Returns only the stored value; the class never adds the rent and property-fee fields
     * together to produce it.
     */
    public BigDecimal getEveryMonthReceivable() {
        return everyMonthReceivable;
    }

    public void setEveryMonthReceivable(BigDecimal everyMonthReceivable) {
        this.everyMonthReceivable = everyMonthReceivable;
    }

    public BigDecimal getEveryMonthActualReceipt() {
        return everyMonthActualReceipt;
    }

    public void setEveryMonthActualReceipt(BigDecimal everyMonthActualReceipt) {
        this.everyMonthActualReceipt = everyMonthActualReceipt;
    }

    /**
     * Not derived here: with receivable 100 and receipt 80 set, this still returns whatever
     * setEveryMonthRate last stored, or null.
     */
    public BigDecimal getEveryMonthRate() {
        return everyMonthRate;
    }

    public void setEveryMonthRate(BigDecimal everyMonthRate) {
        this.everyMonthRate = everyMonthRate;
    }

    /**
     * The text comes from StringHelper.toJsonString given this instance, so its form depends on
     * that helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
