/*
 * Records the discount one activity yields, together with the activity type and the goods locked
 * under the applied rule. It also offers a step that rounds that discount to cents.
 */
package com.taltevo.rest.promotion.activity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalDiscountDTO {

    public CalDiscountDTO(Long activityId, BigDecimal discount) {
        this.activityId = activityId;
        this.discount = discount;
    }

    /**
     * Starts from activity id 0 and a zero discount, so a fresh result can be compared or added to
     * without a null check; activityType and lockedGoods stay null.
     */
    public CalDiscountDTO() {
        this.activityId = 0L;
        this.discount = new BigDecimal(0);
    }

    // 活动id
    Long activityId;
    // 优惠金额
    BigDecimal discount;
    //活动类型
    Integer activityType;

    GoodActivityRelDTO lockedGoods;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public GoodActivityRelDTO getLockedGoods() {
        return lockedGoods;
    }

    public void setLockedGoods(GoodActivityRelDTO lockedGoods) {
        this.lockedGoods = lockedGoods;
    }

    /**
     * Rounds away from zero to two decimals: 3.141 becomes 3.15, -1.001 becomes -1.01, and 3.14 is
     * unchanged. A null discount is left as is.
     */
    public void roundUp() {
        if(this.discount != null) {
            this.discount = this.discount.setScale(2, RoundingMode.UP);
        }
    }
}
