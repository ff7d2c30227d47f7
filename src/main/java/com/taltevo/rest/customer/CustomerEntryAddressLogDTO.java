package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class CustomerEntryAddressLogDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
