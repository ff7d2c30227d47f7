package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no state of its own.
 */
public class PhoneNumberExcel {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
