package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString delegates to StringHelper's JSON rendering like the other classes
 * here.
 */
public class DoorStatisticByTimeResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
