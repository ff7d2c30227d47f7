package com.taltevo.rest.messaging.message;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString delegates to StringHelper.toJsonString.
 */
public class WechatMsgCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
