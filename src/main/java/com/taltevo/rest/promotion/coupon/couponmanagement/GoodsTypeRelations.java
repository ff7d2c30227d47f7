package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared; instances carry no data of their own.
 */
public class GoodsTypeRelations {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
