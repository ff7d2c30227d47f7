/*
 * Sends a PostWorkReportValCommand to the work-report draft endpoint. The base request receives
 * the context and the command, and only the API path is set here.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.PostWorkReportValCommand;

public class PostWorkReportDraftValRequest extends RestRequestBase {

    private static final String TAG = PostWorkReportDraftValRequest.class.getSimpleName();
    public PostWorkReportDraftValRequest(Context context, PostWorkReportValCommand command) {
        super(context, command);
        setApi("/workReport/postWorkReportDraftVal");
    }
}
