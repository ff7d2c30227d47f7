/*
 * Pairs one coupon id with two counts, already distributed and per obtain, as an entry in
 * CreateCouponCampaignCommand's distribution list. It is a plain serializable bean with no checks
 * on the counts.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class CouponDistributionLimit  implements Serializable {
    private static final long serialVersionUID = -1790842881206577299L;

    /**
     * Nothing here rejects a repeated coupon id across entries of the same list.
     */
    private Long couponId;

    /**
     * 已发放总数
     */
    private Integer distributedTotal;

    /**
     * 每次领取数量
     */
    private Integer amountPerObtain;

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Integer getDistributedTotal() {
        return distributedTotal;
    }

    public void setDistributedTotal(Integer distributedTotal) {
        this.distributedTotal = distributedTotal;
    }

    public Integer getAmountPerObtain() {
        return amountPerObtain;
    }

    public void setAmountPerObtain(Integer amountPerObtain) {
        this.amountPerObtain = amountPerObtain;
    }
}
