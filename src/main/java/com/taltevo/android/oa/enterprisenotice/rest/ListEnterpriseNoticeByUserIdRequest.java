package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;

/**
 * One page of the enterprise notices the current user can read in an organization.
 */
public class ListEnterpriseNoticeByUserIdRequest extends RestRequestBase {

    public ListEnterpriseNoticeByUserIdRequest(Context context, ListEnterpriseNoticeCommand command) {
        super(context, command);
        setApi("/enterpriseNotice/listEnterpriseNoticeByUserId");
        // Replies are parsed as this class, so a callback can cast its response to
        // ListEnterpriseNoticeByUserIdRestResponse.
        setResponseClazz(ListEnterpriseNoticeByUserIdRestResponse.class);
    }
}
