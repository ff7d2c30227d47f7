package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class FinanceReportFormExportDetailDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
