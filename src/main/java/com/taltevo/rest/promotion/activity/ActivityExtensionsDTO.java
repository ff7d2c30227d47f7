package com.taltevo.rest.promotion.activity;

import com.taltevo.util.StringHelper;

/**
 * Holds no fields; there is nothing to set or read on it.
 */
public class ActivityExtensionsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
