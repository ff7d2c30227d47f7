package com.taltevo.rest.dingzhi.wukuang;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class WukuangVideoMonitorConfigsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
