package com.taltevo.rest.delivery;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class DeliveryOrderDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
