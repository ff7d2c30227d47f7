package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no state of its own.
 */
public class ListPortalLayoutsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
