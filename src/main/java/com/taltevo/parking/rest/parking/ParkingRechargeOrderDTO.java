package com.taltevo.parking.rest.parking;

import java.sql.Timestamp;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * One recharge order as listed to clients. price is BigDecimal so amounts stay exact, and every
 * field is nullable.
 */
public class ParkingRechargeOrderDTO {
    private String contact;
    /**
     * Read through ParkingRechargeType.fromCode, only 1 (MONTHLY) and 2 (TEMPORARY) map to a
     * constant.
     */
    private Byte rechargeType;
    private Integer monthCount;
    /**
     * startPeriod and endPeriod are Strings here, unlike the Long endPeriod of
     * ParkingExpiredRechargeInfoDTO. Values cannot move between the two without conversion.
     */
    private String startPeriod;
    private String endPeriod;
    private Long parkingTime;
    /**
     * When read through ParkingRechargeOrderStatus.fromCode, codes outside 1 to 5 give null.
     */
    private Byte status;
    private String plateNumber;
    private BigDecimal price;
    private String parkingLotName;
    private String orderNo;
    private String bizOrderNo;
    /**
     * Timestamp is mutable, and the getter returns the stored instance. A caller that changes it
     * changes this object as well.
     */
    private Timestamp paidTime;
    private String payMode;
    private Byte paidType;
    private String errorDescription;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Byte getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Byte rechargeType) {
        this.rechargeType = rechargeType;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(String endPeriod) {
        this.endPeriod = endPeriod;
    }

    public Long getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Long parkingTime) {
        this.parkingTime = parkingTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public Timestamp getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(Timestamp paidTime) {
        this.paidTime = paidTime;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public Byte getPaidType() {
        return paidType;
    }

    public void setPaidType(Byte paidType) {
        this.paidType = paidType;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
