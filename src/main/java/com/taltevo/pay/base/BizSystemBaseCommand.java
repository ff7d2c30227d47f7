package com.taltevo.pay.base;

import com.taltevo.util.StringHelper;

/**
 * Holds no fields of its own; toString renders through StringHelper.
 */
public class BizSystemBaseCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
