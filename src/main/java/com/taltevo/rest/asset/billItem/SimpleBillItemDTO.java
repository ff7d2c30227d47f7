package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared; toString still goes through StringHelper.toJsonString.
 */
public class SimpleBillItemDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
