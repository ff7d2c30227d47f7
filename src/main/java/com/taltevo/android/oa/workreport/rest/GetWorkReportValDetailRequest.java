package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportValIdCommand;
import com.taltevo.rest.workReport.GetWorkReportValDetailRestResponse;

/**
 * One written report with its content, receivers and times.
 */
public class GetWorkReportValDetailRequest extends RestRequestBase {

    public GetWorkReportValDetailRequest(Context context, WorkReportValIdCommand command) {
        super(context, command);
        setApi("/workReport/getWorkReportValDetail");
        // WorkReportWriteReportFragment casts the response to this class, so the two must stay in
        // step.
        setResponseClazz(GetWorkReportValDetailRestResponse.class);
    }
}
