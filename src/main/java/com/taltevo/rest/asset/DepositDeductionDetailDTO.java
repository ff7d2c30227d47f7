package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so every instance carries the same empty state.
 */
public class DepositDeductionDetailDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
