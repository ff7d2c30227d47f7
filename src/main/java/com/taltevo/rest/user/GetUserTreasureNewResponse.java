package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Counters for a user. point, coupon and invoice are Long, but order is Integer.
 */
public class GetUserTreasureNewResponse {
    private String vipLevelText;
    private Long point;
    private String pointUrl;
    private Long coupon;
    /**
     * Every counter is boxed, so a missing count reads as null, not 0. Unboxing it then throws
     * NullPointerException.
     */
    private Integer order;
    private Long invoice;

    public String getVipLevelText() {
        return vipLevelText;
    }

    public void setVipLevelText(String vipLevelText) {
        this.vipLevelText = vipLevelText;
    }

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    public String getPointUrl() {
        return pointUrl;
    }

    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }

    public Long getCoupon() {
        return coupon;
    }

    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Long getInvoice() {
        return invoice;
    }

    public void setInvoice(Long invoice) {
        this.invoice = invoice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
