package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so toString has no state of its own to render.
 */
public class GetUserClosestBillResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
