package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no state of its own.
 */
public class MerchantModuleDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
