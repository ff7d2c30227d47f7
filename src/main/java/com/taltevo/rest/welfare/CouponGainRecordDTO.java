/*
 * Carries one coupon gain record: the coupon's code, name, type, face value, use status and
 * quantity, plus when it was gained and by whom, with toString delegating to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class CouponGainRecordDTO {
    /*优惠券码*/
    private String couponCode;
    /*优惠券名称*/
    private String couponName;
    /*优惠券类型*/
    private String couponType;
    /*优惠券面值*/
    private String couponDenomination;
    /*优惠券状态*/
    private byte useStatus;
    /*优惠券数量*/
    private Long couponAmount;
    /*领取时间*/
    private Long gainTimestamp;
    /*领取人姓名*/
    private String gainUserName;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Face value is kept as a String, so no numeric parsing or arithmetic happens here; callers
     * must parse or format it themselves.
     */
    public String getCouponDenomination() {
        return couponDenomination;
    }

    public void setCouponDenomination(String couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    /**
     * useStatus is a primitive byte, so an unset record reports 0 rather than null, unlike the
     * boxed fields.
     */
    public byte getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(byte useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * couponAmount is boxed and stays null until set.
     */
    public Long getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(Long couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * The setter stores the Long as given, with no check on its unit or range.
     */
    public Long getGainTimestamp() {
        return gainTimestamp;
    }

    public void setGainTimestamp(Long gainTimestamp) {
        this.gainTimestamp = gainTimestamp;
    }

    public String getGainUserName() {
        return gainUserName;
    }

    public void setGainUserName(String gainUserName) {
        this.gainUserName = gainUserName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
