/*
 * Extends XinLuTongRespEntry with one vehicle's passage details: plate and pass identifiers, entry
 * data, leave data, parking time, money amounts and a list of payments. Every field is a boxed
 * type or reference that starts at null. Each accessor reads or writes its field directly with no
 * checks, so any unset value comes back as null. XinLuTongInOutRecord holds lists of these objects
 * for both entries and leaves.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Keeps the parent's ParkId, Status and ErrorMessage accessors as they are, unlike
 * XinLuNoPlateEnterInfo, which shadows them with its own fields.
 */
public class XinLuTongCarInfo extends XinLuTongRespEntry {

    private String ParkSerial;

    private String Passport;

    private String Plate;

    private Integer PlateColor;

    private Integer CarType;

    private String CarTypeMemo;

    /**
     * Enter and leave times are raw strings. No format is parsed or checked here, so ordering them
     * or working out a duration means parsing them first.
     */
    private String EnterTime;

    private String EnterImagePath;

    private String EnterGateName;

    private String EnterOperator;

    /**
     * ParkTime, TotalMoney and FreeMoney are boxed Integers, and unboxing any of them while it is
     * null throws NullPointerException.
     */
    private Integer ParkTime;


    private String LeaveTime;

    private String LeaveImagePath;

    private String LeaveGateName;

    private String LeaveOperator;

    private Integer TotalMoney;

    private Integer FreeMoney;

    /**
     * Elements are typed only as Object, so callers must inspect or cast each payment entry
     * themselves.
     */
    private List<Object> PayMents;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getParkSerial() {
        return ParkSerial;
    }

    public void setParkSerial(String parkSerial) {
        ParkSerial = parkSerial;
    }

    public String getPassport() {
        return Passport;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public String getPlate() {
        return Plate;
    }

    public void setPlate(String plate) {
        Plate = plate;
    }

    public Integer getPlateColor() {
        return PlateColor;
    }

    public void setPlateColor(Integer plateColor) {
        PlateColor = plateColor;
    }

    public Integer getCarType() {
        return CarType;
    }

    public void setCarType(Integer carType) {
        CarType = carType;
    }

    public String getCarTypeMemo() {
        return CarTypeMemo;
    }

    public void setCarTypeMemo(String carTypeMemo) {
        CarTypeMemo = carTypeMemo;
    }

    public String getEnterTime() {
        return EnterTime;
    }

    public void setEnterTime(String enterTime) {
        EnterTime = enterTime;
    }

    public String getEnterImagePath() {
        return EnterImagePath;
    }

    public void setEnterImagePath(String enterImagePath) {
        EnterImagePath = enterImagePath;
    }

    public String getEnterGateName() {
        return EnterGateName;
    }

    public void setEnterGateName(String enterGateName) {
        EnterGateName = enterGateName;
    }

    public String getEnterOperator() {
        return EnterOperator;
    }

    public void setEnterOperator(String enterOperator) {
        EnterOperator = enterOperator;
    }

    public Integer getParkTime() {
        return ParkTime;
    }

    public void setParkTime(Integer parkTime) {
        ParkTime = parkTime;
    }

    public String getLeaveTime() {
        return LeaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        LeaveTime = leaveTime;
    }

    public String getLeaveImagePath() {
        return LeaveImagePath;
    }

    public void setLeaveImagePath(String leaveImagePath) {
        LeaveImagePath = leaveImagePath;
    }

    public String getLeaveGateName() {
        return LeaveGateName;
    }

    public void setLeaveGateName(String leaveGateName) {
        LeaveGateName = leaveGateName;
    }

    public String getLeaveOperator() {
        return LeaveOperator;
    }

    public void setLeaveOperator(String leaveOperator) {
        LeaveOperator = leaveOperator;
    }

    public Integer getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(Integer totalMoney) {
        TotalMoney = totalMoney;
    }

    public Integer getFreeMoney() {
        return FreeMoney;
    }

    public void setFreeMoney(Integer freeMoney) {
        FreeMoney = freeMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<Object> getPayMents() {
        return PayMents;
    }

    /**
     * Stores the caller's list reference as given, including null.
     */
    public void setPayMents(List<Object> payMents) {
        PayMents = payMents;
    }
}
