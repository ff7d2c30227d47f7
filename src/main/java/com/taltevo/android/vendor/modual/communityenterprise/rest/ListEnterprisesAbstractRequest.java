package com.taltevo.android.vendor.modual.communityenterprise.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;

/**
 * Request: the enterprises of a community, or of one building, in brief (/techpark/entry/listEnterprisesAbstract).
 */
public class ListEnterprisesAbstractRequest extends RestRequestBase {

    public ListEnterprisesAbstractRequest(Context context, ListEnterpriseDetailCommand command) {
        super(context, command);
        setApi("/techpark/entry/listEnterprisesAbstract");
        // Replies parse into ListEnterprisesAbstractRestResponse, the only type
        // CommunityEnterprisesActivity accepts in onComplete.
        setResponseClazz(ListEnterprisesAbstractRestResponse.class);
    }
}
