package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class KLBillItem {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
