package com.taltevo.android.scan.logon.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.messaging.GetSercetKeyForScanCommand;

/**
 * Asks for the logon token that the PC waiting behind a scanned QR code is to receive; the
 * response is the token.
 */
public class GetSecretKeyForScanRequest extends RestRequestBase {

    public GetSecretKeyForScanRequest(Context context, GetSercetKeyForScanCommand command) {
        super(context, command);

        // The path keeps the spelling "Sercet", as in the command class; changing it changes the
        // endpoint called.
        setApi("/messaging/getSercetKeyForScan");
        setResponseClazz(StringRestResponse.class);
    }
}
