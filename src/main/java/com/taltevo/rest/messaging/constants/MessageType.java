package com.taltevo.rest.messaging.constants;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared; toString output depends only on StringHelper.
 */
public class MessageType {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
