package com.taltevo.android.oa.enterprisenotice.utils;

import android.content.Context;

import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;

public class EnterpriseNoticeUtil {

    /**
     * The cache key of an organization's notice list: the api key of its list request, which
     * leaves the paging fields out, so every page of one organization shares it.
     */
    public static String getEnterpriseNoticeApiKey(Context context, long organizationId) {
        // Only the organization is set, so the key matches the one built for any page.
        ListEnterpriseNoticeCommand cmd = new ListEnterpriseNoticeCommand();
        cmd.setOrganizationId(organizationId);
        // The request is built only to read its key and is never sent here.
        return new ListEnterpriseNoticeByUserIdRequest(context, cmd).getApiKey();
    }
}
