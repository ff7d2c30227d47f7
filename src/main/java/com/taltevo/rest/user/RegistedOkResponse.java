package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Has no fields of its own; only toString is defined.
 */
public class RegistedOkResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
