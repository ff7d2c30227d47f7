package com.taltevo.rest.messaging.message;

import com.taltevo.util.StringHelper;

/**
 * Holds no state; its only behaviour is toString through StringHelper.
 */
public class NamespaceCheckInvalidMessageResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
