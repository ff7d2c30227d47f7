package com.taltevo.rest.dingzhi;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class DingzhiDataAuthTagDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
