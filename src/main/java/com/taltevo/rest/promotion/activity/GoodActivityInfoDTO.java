/*
 * Describes a good together with the activity applied to it. It holds the discount amount and
 * rate, supply, remaining and per-person limit counts, the activity id, its limit and discount
 * type codes, its threshold and its time window. Every field is an independent bean property, and
 * none of them is computed here from the others.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.order.GoodDTO;

import java.sql.Timestamp;

public class GoodActivityInfoDTO {

    private GoodDTO goods;

    /**
     * Discount amount and rate are both boxed Longs, so either can be null; nothing here decides
     * which one applies.
     */
    private Long discountAmount;

    private Long discountRate;

    /**
     * Total supply for the activity, paired with remainAmount below. No rule here keeps the
     * remaining amount within the supply.
     */
    private Long supplyCount;

    private Long remainAmount;

    /**
     * Per-person limit, paired with remainLimitCount. Both are null until set, and their relation
     * is not enforced here.
     */
    private Long limitCount;

    private Long remainLimitCount;

    /**
     * Boxed id, null until set, unlike the primitive type codes below, which default to 0.
     */
    private Long activityId;

    //限购类型
    private int limitType;

    //优惠方式
    private int discountType;

    //满减阈值
    private Long consumptionThreshold;

    /**
     * Activity window as SQL timestamps. No ordering between start and end is checked.
     */
    private Timestamp startTime;

    private Timestamp endTime;

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Long getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Long discountRate) {
        this.discountRate = discountRate;
    }


    public GoodDTO getGoods() {
        return goods;
    }

    public void setGoods(GoodDTO goods) {
        this.goods = goods;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }

    public Long getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public Long getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public Long getConsumptionThreshold() {
        return consumptionThreshold;
    }

    public void setConsumptionThreshold(Long consumptionThreshold) {
        this.consumptionThreshold = consumptionThreshold;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public Long getRemainLimitCount() {
        return remainLimitCount;
    }

    public void setRemainLimitCount(Long remainLimitCount) {
        this.remainLimitCount = remainLimitCount;
    }
}
