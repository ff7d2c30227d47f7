/*
 * Carries one coupon redemption record of a campaign as a serializable bean with one getter and
 * setter per field and no validation, so any field stays null until set.
 * ListCampaignConsumeCouponResponse returns a list of these alongside a paging anchor.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field type here (String, BigDecimal, Long) is itself serializable, so whole instances can
 * be written out.
 */
public class CampaignConsumeCouponDTO implements Serializable {
    /**
     * Kept constant so older serialized forms still match this class; change it only when the
     * field layout changes incompatibly.
     */
    private static final long serialVersionUID = 4517814426972831002L;

    /**
     * 优惠券编号
     */
    private String couponNumber;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 优惠券类型
     */
    private String couponType;

    /**
     * 优惠券面额
     */
    private BigDecimal couponDenomination;

    /**
     * 核销数量
     */
    private BigDecimal consumedAmount;

    /**
     * 使用场景
     */
    private String consumePlace;

    /**
     * 核销时间
     */
    private Long consumeTime;

    /**
     * 核销人
     */
    private String consumeUserName;

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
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

    public BigDecimal getCouponDenomination() {
        return couponDenomination;
    }

    public void setCouponDenomination(BigDecimal couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    /**
     * BigDecimal is immutable, so handing out the stored instance does not let callers alter it.
     */
    public BigDecimal getConsumedAmount() {
        return consumedAmount;
    }

    public void setConsumedAmount(BigDecimal consumedAmount) {
        this.consumedAmount = consumedAmount;
    }

    public String getConsumePlace() {
        return consumePlace;
    }

    public void setConsumePlace(String consumePlace) {
        this.consumePlace = consumePlace;
    }

    /**
     * A bare Long; this class fixes no unit or time zone, and null means it was never set.
     */
    public Long getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(Long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getConsumeUserName() {
        return consumeUserName;
    }

    public void setConsumeUserName(String consumeUserName) {
        this.consumeUserName = consumeUserName;
    }
}
