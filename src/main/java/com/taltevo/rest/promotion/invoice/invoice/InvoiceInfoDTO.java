package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no state of its own.
 */
public class InvoiceInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
