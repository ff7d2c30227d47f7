package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

public class UserReportTemplateSimpleDTO {
    private Byte changed;

    public Byte getChanged() {
        return changed;
    }

    public void setChanged(Byte changed) {
        this.changed = changed;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
