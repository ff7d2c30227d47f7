package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString hands this object to StringHelper.toJsonString.
 */
public class ListBillsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
