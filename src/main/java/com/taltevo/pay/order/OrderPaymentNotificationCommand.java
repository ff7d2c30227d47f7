package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString delegates JSON rendering to StringHelper.
 */
public class OrderPaymentNotificationCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
