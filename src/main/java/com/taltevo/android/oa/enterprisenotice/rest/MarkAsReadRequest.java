package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.EnterpriseNoticeMarkAsReadCommand;

/**
 * Marks every enterprise notice of the organization as read for the current user.
 */
public class MarkAsReadRequest extends RestRequestBase {

    public MarkAsReadRequest(Context context, EnterpriseNoticeMarkAsReadCommand command) {
        super(context, command);
        // Unlike the list request, no response class is set here.
        setApi("/enterpriseNotice/markAsRead");
    }
}
