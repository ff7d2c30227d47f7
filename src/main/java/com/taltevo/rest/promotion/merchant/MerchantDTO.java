package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

/**
 * Holds no fields; there is nothing to set or read on it.
 */
public class MerchantDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
