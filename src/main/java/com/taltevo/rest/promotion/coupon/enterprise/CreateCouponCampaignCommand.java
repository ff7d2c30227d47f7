/*
 * Extends the shared campaign command with a start time, an end time and a list of per-coupon
 * distribution limits, so a create request carries both the inherited identity fields and these.
 * No ordering between the two times is enforced here.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.util.List;

public class CreateCouponCampaignCommand extends  CouponCampaignCommand {
    private static final long serialVersionUID = -5264041326918721095L;

    /**
     * 活动开始时间
     */
    private Long startedTime;

    /**
     * 活动结束时间
     */
    private Long endTime;

    /**
     * 优惠券发放集合
     */
    private List<CouponDistributionLimit> couponDistributionLimits;

    public Long getStartedTime() {
        return startedTime;
    }

    public void setStartedTime(Long startedTime) {
        this.startedTime = startedTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this command.
     */
    public List<CouponDistributionLimit> getCouponDistributionLimits() {
        return couponDistributionLimits;
    }

    public void setCouponDistributionLimits(List<CouponDistributionLimit> couponDistributionLimits) {
        this.couponDistributionLimits = couponDistributionLimits;
    }
}
