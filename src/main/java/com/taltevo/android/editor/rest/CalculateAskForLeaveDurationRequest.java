package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationCommand;
import com.taltevo.rest.techpark.punch.PunchCalculateAskForLeaveDurationRestResponse;

/**
 * How long a leave from start to end lasts by the user's punch rules
 * (/techpark/punch/calculateAskForLeaveDuration).
 */
public class CalculateAskForLeaveDurationRequest extends RestRequestBase {

    public CalculateAskForLeaveDurationRequest(Context context, CalculateAskForLeaveDurationCommand cmd) {
        super(context, cmd);
        // The reply is parsed into the class set below; path and response class must change
        // together.
        setApi("/techpark/punch/calculateAskForLeaveDuration");
        setResponseClazz(PunchCalculateAskForLeaveDurationRestResponse.class);
    }
}
