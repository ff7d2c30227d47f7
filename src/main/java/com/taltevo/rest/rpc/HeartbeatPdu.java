package com.taltevo.rest.rpc;

import com.taltevo.util.StringHelper;

/**
 * Has no fields. As a PduFrame payload, its frame name comes from the class alone.
 */
public class HeartbeatPdu {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
