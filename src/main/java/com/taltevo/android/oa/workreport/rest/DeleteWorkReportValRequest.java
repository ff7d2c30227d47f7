package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

/**
 * Deletes a written report (report value).
 */
public class DeleteWorkReportValRequest extends RestRequestBase {

    public DeleteWorkReportValRequest(Context context, WorkReportValIdCommand command) {
        super(context, command);
        // Unlike the detail and list requests, no response class is set here.
        setApi("/workReport/deleteWorkReportVal");
    }
}
