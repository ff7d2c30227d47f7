package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchGetAdjustRuleUrlRestResponse;

/**
 * The page that explains the leave balance rules (/techpark/punch/getAdjustRuleUrl); no command.
 */
public class GetAdjustRuleUrlRequest extends RestRequestBase {

    public GetAdjustRuleUrlRequest(Context context) {
        super(context);
        // No command object is passed; the reply is parsed into the class set below.
        setApi("/techpark/punch/getAdjustRuleUrl");
        setResponseClazz(PunchGetAdjustRuleUrlRestResponse.class);
    }
}
