package com.taltevo.rest.promotion.coupon.couponjointorders;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no state of its own.
 */
public class CouponGoodsRelationsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
