package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

public class PostWorkReportValCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
