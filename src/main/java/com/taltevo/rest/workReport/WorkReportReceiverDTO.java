package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * A report receiver, carrying only a name.
 */
public class WorkReportReceiverDTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
