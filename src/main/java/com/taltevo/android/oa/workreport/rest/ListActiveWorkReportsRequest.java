package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListWorkReportsCommand;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;

/**
 * The report templates of an organization that can be written now.
 */
public class ListActiveWorkReportsRequest extends RestRequestBase {

    /**
     * Takes the command for template lists, not the command the report value pages use.
     */
    public ListActiveWorkReportsRequest(Context context, ListWorkReportsCommand command) {
        super(context, command);
        setApi("/workReport/listActiveWorkReports");
        setResponseClazz(ListActiveWorkReportsRestResponse.class);
    }
}
