package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * No fields of its own; toString delegates to StringHelper.
 */
public class BusinessUser {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
