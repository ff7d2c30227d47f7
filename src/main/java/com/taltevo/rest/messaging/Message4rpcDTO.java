package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString shows whatever StringHelper.toJsonString returns for it.
 */
public class Message4rpcDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
