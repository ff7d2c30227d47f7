package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.DashboardCommand;
import com.taltevo.rest.enterprisemoment.DashboardRestResponse;

/**
 * The colleague-circle (enterprise moments) card's summary for an organization and app: recent
 * posters and the unread count.
 */
public class DashboardRequest extends RestRequestBase {

    public DashboardRequest(Context context, DashboardCommand command) {
        super(context, command);
        // The path and the response class go together: a reply from this path is parsed as
        // DashboardRestResponse.
        setApi("/enterpriseMoment/dashboard");
        setResponseClazz(DashboardRestResponse.class);
    }
}
