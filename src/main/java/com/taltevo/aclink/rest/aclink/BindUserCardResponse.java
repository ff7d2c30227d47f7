package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Has no fields and no RestResponseBase parent, unlike the RestResponse classes.
 */
public class BindUserCardResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
