package com.taltevo.pay.statistics;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; JSON rendering is left to StringHelper.
 */
public class PaymentTypeRatio {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
