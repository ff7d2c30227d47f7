package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString passes this object to StringHelper.toJsonString.
 */
public class ListBillItemsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
