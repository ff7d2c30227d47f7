package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared; instances carry no data of their own.
 */
public class PayerInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
