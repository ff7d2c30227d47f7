/*
 * Extends XinLuTongRespEntry with a temporary-parking fee snapshot: plate and pass identifiers,
 * serial and order ids, entry time, durations, money amounts and a lock status. Every numeric
 * field is a boxed Integer that starts at null. Each accessor passes values straight through, so
 * no amount is computed or checked here.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

public class XinLuTongTempFee extends XinLuTongRespEntry {

    private String Plate;

    private String Passport;

    private String ParkSerial;

    private String ParkOrder;

    private String EnterTime;

    private Integer ParkingTime;

    /**
     * TotalMoney, FreeMoney, PaidMoney and PayMoney are stored independently. Nothing here derives
     * PayMoney from the others or checks that the amounts add up.
     */
    private Integer TotalMoney;

    private Integer FreeMoney;

    private Integer PaidMoney;

    private Integer PayMoney;

    /**
     * EnterFreeTime and ReservedTime are separate boxed values, and this class does not fix their
     * unit.
     */
    private Integer EnterFreeTime;

    private Integer ReservedTime;

    /**
     * 闸机车锁柱的状态
     */
    private Integer LockStatus;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getPlate() {
        return Plate;
    }

    public String getPassport() {
        return Passport;
    }

    public String getParkSerial() {
        return ParkSerial;
    }

    public String getParkOrder() {
        return ParkOrder;
    }

    public String getEnterTime() {
        return EnterTime;
    }

    public Integer getParkingTime() {
        return ParkingTime;
    }

    public Integer getTotalMoney() {
        return TotalMoney;
    }

    public Integer getFreeMoney() {
        return FreeMoney;
    }

    public Integer getPaidMoney() {
        return PaidMoney;
    }

    public Integer getPayMoney() {
        return PayMoney;
    }

    public Integer getEnterFreeTime() {
        return EnterFreeTime;
    }

    public Integer getReservedTime() {
        return ReservedTime;
    }

    public void setPlate(String plate) {
        Plate = plate;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public void setParkSerial(String parkSerial) {
        ParkSerial = parkSerial;
    }

    public void setParkOrder(String parkOrder) {
        ParkOrder = parkOrder;
    }

    public void setEnterTime(String enterTime) {
        EnterTime = enterTime;
    }

    public void setParkingTime(Integer parkingTime) {
        ParkingTime = parkingTime;
    }

    public void setTotalMoney(Integer totalMoney) {
        TotalMoney = totalMoney;
    }

    public void setFreeMoney(Integer freeMoney) {
        FreeMoney = freeMoney;
    }

    public void setPaidMoney(Integer paidMoney) {
        PaidMoney = paidMoney;
    }

    public void setPayMoney(Integer payMoney) {
        PayMoney = payMoney;
    }

    public void setEnterFreeTime(Integer enterFreeTime) {
        EnterFreeTime = enterFreeTime;
    }

    public void setReservedTime(Integer reservedTime) {
        ReservedTime = reservedTime;
    }


    /**
     * Returns null when the lock status was not set, and unboxing it then throws
     * NullPointerException.
     */
    public Integer getLockStatus() {
        return LockStatus;
    }

    public void setLockStatus(Integer lockStatus) {
        LockStatus = lockStatus;
    }
}
