package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

/**
 * Empty type; toString delegates to StringHelper.toJsonString.
 */
public class ListBizPayeeAccountDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
