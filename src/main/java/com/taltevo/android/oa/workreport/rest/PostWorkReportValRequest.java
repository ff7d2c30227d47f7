package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.PostWorkReportValCommand;

/**
 * Submits a written work report (new, or an edit of reportValId) to its receivers.
 */
public class PostWorkReportValRequest extends RestRequestBase {

    public PostWorkReportValRequest(Context context, PostWorkReportValCommand command) {
        super(context, command);
        // PostWorkReportDraftValRequest takes the same command; this one submits the report to its
        // receivers.
        setApi("/workReport/postWorkReportVal");
    }
}
