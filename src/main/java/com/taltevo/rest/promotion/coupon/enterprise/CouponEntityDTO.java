package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Holds no fields; there is nothing to set or read on it.
 */
public class CouponEntityDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
