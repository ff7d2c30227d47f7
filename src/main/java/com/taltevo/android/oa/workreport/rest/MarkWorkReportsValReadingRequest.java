package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;

/**
 * Marks every received report of the organization as read.
 */
public class MarkWorkReportsValReadingRequest extends RestRequestBase {

    /**
     * Only the organization is sent, no report ids, so every received report there is marked.
     */
    public MarkWorkReportsValReadingRequest(Context context, WorkReportOrgIdCommand command) {
        super(context, command);
        setApi("/workReport/markWorkReportsValReading");
    }
}
