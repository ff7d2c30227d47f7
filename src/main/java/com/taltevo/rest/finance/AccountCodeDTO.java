package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields of its own; toString hands the object to StringHelper.toJsonString.
 */
public class AccountCodeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
