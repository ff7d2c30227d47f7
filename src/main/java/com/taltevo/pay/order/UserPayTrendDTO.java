/*
 * Holds one point of a payment trend: a timestamp together with a summed amount and a count for
 * it. All fields are boxed and stay null until set.
 */
package com.taltevo.pay.order;

import java.sql.Timestamp;

public class UserPayTrendDTO {

    private Timestamp createTime;
    /**
     * A whole Long, unlike the BigDecimal sums in ListOrderSummaryResponse. Callers must treat
     * null as "not set", not as zero.
     */
    private Long sumAmount;
    private Long sumCount;


    public Long getSumCount() {
        return sumCount;
    }

    public void setSumCount(Long sumCount) {
        this.sumCount = sumCount;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(Long sumAmount) {
        this.sumAmount = sumAmount;
    }
}
