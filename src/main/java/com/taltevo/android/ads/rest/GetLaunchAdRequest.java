package com.taltevo.android.ads.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchad.GetLaunchadRestResponse;

/**
 * Asks the server for the current launch ad (no parameters); the answer is a
 * GetLaunchadRestResponse holding a LaunchAdDTO.
 */
public class GetLaunchAdRequest extends RestRequestBase {

    public GetLaunchAdRequest(Context context) {
        super(context);
        // setApi names the endpoint; setResponseClazz picks the class the reply is parsed into.
        setApi("/launchad/getLaunchad");
        setResponseClazz(GetLaunchadRestResponse.class);
    }
}
