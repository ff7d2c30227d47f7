package com.taltevo.rest.smartcard;

import com.taltevo.util.StringHelper;

/**
 * Has no fields, so an instance carries meaning only through its type.
 */
public class SmartCardGetScanResultCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
