package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so toString has no state of its own to render.
 */
public class DepositInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
