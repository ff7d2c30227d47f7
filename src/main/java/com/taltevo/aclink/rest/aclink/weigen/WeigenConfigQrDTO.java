package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so it carries no data of its own.
 */
public class WeigenConfigQrDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
