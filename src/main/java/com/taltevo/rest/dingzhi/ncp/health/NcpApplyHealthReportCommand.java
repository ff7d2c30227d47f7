package com.taltevo.rest.dingzhi.ncp.health;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class NcpApplyHealthReportCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
