package com.taltevo.pay.account;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString delegates JSON rendering to StringHelper.
 */
public class FeeSpec {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
