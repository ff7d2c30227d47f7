/*
 * Describes one discount rule of an activity: its discount type, discount amount, order threshold,
 * and per-person limit and supply counts. Rules order by consumption threshold alone, so sorting a
 * list of them puts the lowest threshold first. Fields stay mutable after construction. The
 * three-argument constructor sets only type, amount and threshold.
 */
package com.taltevo.rest.promotion.activity;

public class ActivityDiscountRuleDescription implements Comparable<ActivityDiscountRuleDescription> {
    // 规则id
    private Long id;
    /**
     * 优惠方式
     */
    private Integer discountType;

    private Long discountAmount;        //订单优惠金额

    private Long consumptionThreshold;  //订单门槛

    /**
     * Boxed Long, so an unset limit reads null, while limitType below is a primitive and reads 0.
     */
    private Long limitCount;

    private int limitType;

    private Long supplyCount;



    public ActivityDiscountRuleDescription() {
    }

    /**
     * Leaves id, limitCount and supplyCount null and limitType at 0.
     */
    public ActivityDiscountRuleDescription(Integer discountType, Long discountAmount, Long consumptionThreshold) {
        this.discountType = discountType;
        this.discountAmount = discountAmount;
        this.consumptionThreshold = consumptionThreshold;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public Long getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Long getConsumptionThreshold() {
        return consumptionThreshold;
    }

    public void setConsumptionThreshold(Long consumptionThreshold) {
        this.consumptionThreshold = consumptionThreshold;
    }

    /**
     * Orders by threshold only. Thresholds of 100 and 200 give -1, so a sort places the 100 rule
     * first. Equal thresholds give 0 even when the amounts differ. Both thresholds are unboxed, so
     * each must be non-null or a NullPointerException is thrown.
     */
    @Override
    public int compareTo(ActivityDiscountRuleDescription o) {
        if(this.getConsumptionThreshold()>o.getConsumptionThreshold()){
            return 1;
        }else if(this.getConsumptionThreshold()<o.getConsumptionThreshold()){
            return -1;
        }else{
            return 0;
        }
    }
}
