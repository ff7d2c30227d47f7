package com.taltevo.pay.paymentcard;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString delegates JSON rendering to StringHelper.
 */
public class PaymentCardOrderDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
