package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString hands this object to StringHelper.toJsonString.
 */
public class InvoiceBillItemDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
