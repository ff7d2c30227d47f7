package com.taltevo.rest.yellowPage.faq;

import com.taltevo.util.StringHelper;

/**
 * This type has no fields, so toString gives "{}".
 */
public class GetLatestServiceStateResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
