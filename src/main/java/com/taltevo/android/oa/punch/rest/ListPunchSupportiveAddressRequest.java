package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;

/**
 * The places (geo points with a radius) and Wi-Fi networks where the user may punch.
 */
public class ListPunchSupportiveAddressRequest extends RestRequestBase {

    /**
     * Sends the command to the supportive address API; the reply is parsed as
     * PunchListPunchSupportiveAddressRestResponse.
     */
    public ListPunchSupportiveAddressRequest(Context context, ListPunchSupportiveAddressCommand command) {
        super(context, command);
        setApi("/techpark/punch/listPunchSupportiveAddress");
        setResponseClazz(PunchListPunchSupportiveAddressRestResponse.class);
    }
}
