package com.taltevo.android.group.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListIndustryTypesCommand;
import com.taltevo.rest.group.ListIndustryTypesRestResponse;

/**
 * Request: the industry types a guild can choose from (/group/listIndustryTypes); the reply is a
 * ListIndustryTypesRestResponse.
 */
public class GetListIndustryTypesRequest extends RestRequestBase {

    public GetListIndustryTypesRequest(Context context, ListIndustryTypesCommand command) {
        super(context, command);
        setApi("/group/listIndustryTypes");
        // The reply is parsed as ListIndustryTypesRestResponse; api and class are fixed here, so
        // callers only pass the command.
        setResponseClazz(ListIndustryTypesRestResponse.class);
    }
}
