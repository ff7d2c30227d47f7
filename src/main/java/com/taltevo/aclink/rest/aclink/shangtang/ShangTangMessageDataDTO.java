package com.taltevo.aclink.rest.aclink.shangtang;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared here, so instances carry no data.
 */
public class ShangTangMessageDataDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
