package com.taltevo.rest;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class DepositDeductionBillItemDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
