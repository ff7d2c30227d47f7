package com.taltevo.rest.rpc.client;

import com.taltevo.util.StringHelper;

/**
 * Has no fields, so an instance carries meaning only through its type.
 */
public class StoredMessageIndicationPdu {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
