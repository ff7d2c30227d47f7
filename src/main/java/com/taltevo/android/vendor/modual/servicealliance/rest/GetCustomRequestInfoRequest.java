package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetCustomRequestInfoRestResponse;
import com.taltevo.rest.user.GetRequestInfoCommand;

/**
 * Request: one submitted service alliance application with its fields
 * (/yellowPage/getCustomRequestInfo); the reply is a GetCustomRequestInfoRestResponse.
 */
public class GetCustomRequestInfoRequest extends RestRequestBase {

    /**
     * The command goes to the base class; this request only picks the endpoint path and the class
     * its JSON reply is read into.
     */
    public GetCustomRequestInfoRequest(Context context, GetRequestInfoCommand command) {
        super(context, command);
        setApi("/yellowPage/getCustomRequestInfo");
        setResponseClazz(GetCustomRequestInfoRestResponse.class);
    }
}
