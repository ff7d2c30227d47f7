package com.taltevo.rest.promotion.activity;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared; instances carry no data of their own.
 */
public class ActivityDiscountRuleDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
