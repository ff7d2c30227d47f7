/*
 * Holds the result of a discount calculation: which activities applied, the total discount, the
 * goods locked under a rule, and the discount split into a direct-rule part and a full-rule part.
 * Every field is set and read independently through its getter and setter.
 */
package com.taltevo.rest.promotion.activity;

import java.math.BigDecimal;
import java.util.List;

public class ActivityDiscountDTO {

    private List<Long> activityIds;
    /**
     * Total discount. Nothing in this class sums the direct-rule and full-rule amounts into it, so
     * a caller sets all three separately.
     */
    private BigDecimal discountAmount;

    /**
     * The goods list, their total price and the matched rule that this discount was worked out
     * from.
     */
    private GoodActivityRelDTO lockedGoods;

    private BigDecimal directRuleDiscountAmount;
    private BigDecimal fullRuleDiscountAmount;

    public List<Long> getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(List<Long> activityIds) {
        this.activityIds = activityIds;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public GoodActivityRelDTO getLockedGoods() {
        return lockedGoods;
    }

    public void setLockedGoods(GoodActivityRelDTO lockedGoods) {
        this.lockedGoods = lockedGoods;
    }

    public BigDecimal getDirectRuleDiscountAmount() {
        return directRuleDiscountAmount;
    }

    public void setDirectRuleDiscountAmount(BigDecimal directRuleDiscountAmount) {
        this.directRuleDiscountAmount = directRuleDiscountAmount;
    }

    public BigDecimal getFullRuleDiscountAmount() {
        return fullRuleDiscountAmount;
    }

    public void setFullRuleDiscountAmount(BigDecimal fullRuleDiscountAmount) {
        this.fullRuleDiscountAmount = fullRuleDiscountAmount;
    }
}
