package com.taltevo.pay.vendor;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class PaymentOrderDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
