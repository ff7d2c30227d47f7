/*
 * Extends XinLuTongRespEntry with a period card's owner, vehicle, charge, validity and balance
 * data. Getters are grouped before setters, and each one simply reads or writes its field with no
 * validation.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * ChargePrice and Balance are boxed Integers, and the start and end times are plain strings. Check
 * for null before unboxing, and parse the times before comparing them as dates.
 */
public class XinLuTongMonthCardInfo extends XinLuTongRespEntry {

    /**
     * 姓名
     */
    private String CarOwner;

    /**
     * 手机号
     */
    private String Mobile;

    /**
     * 车牌号
     */
    private String Plate;

    /**
     * 车型
     */
    private Integer CarType;

    /**
     * 车型描述
     */
    private String CarTypeMemo;

    /**
     * 包期费用
     */
    private Integer ChargePrice;

    /**
     * 开始时间
     */
    private String StartTime;

    /**
     * 结束时间
     */
    private String EndTime;

    /**
     * 剩余金额
     */
    private Integer Balance;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getCarOwner() {
        return CarOwner;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getPlate() {
        return Plate;
    }

    public Integer getCarType() {
        return CarType;
    }

    public String getCarTypeMemo() {
        return CarTypeMemo;
    }

    /**
     * Returns the boxed value, so a null passes through to the caller unchanged.
     */
    public Integer getChargePrice() {
        return ChargePrice;
    }

    /**
     * Returned as stored; nothing here checks that StartTime comes before EndTime.
     */
    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    /**
     * Balance is null when it was never set, and unboxing it then throws NullPointerException.
     */
    public Integer getBalance() {
        return Balance;
    }

    public void setCarOwner(String carOwner) {
        CarOwner = carOwner;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPlate(String plate) {
        Plate = plate;
    }

    public void setCarType(Integer carType) {
        CarType = carType;
    }

    public void setCarTypeMemo(String carTypeMemo) {
        CarTypeMemo = carTypeMemo;
    }

    public void setChargePrice(Integer chargePrice) {
        ChargePrice = chargePrice;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setBalance(Integer balance) {
        Balance = balance;
    }
}
