/*
 * Builds the REST request for a smart card scan result. The constructor passes the command to the
 * base class, sets the endpoint path and names the response class to parse the reply into.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.smartcard.GetScanResultRestResponse;
import com.taltevo.rest.smartcard.SmartCardGetScanResultCommand;

public class GetScanSmartCardRequest extends RestRequestBase {

    private SmartCardGetScanResultCommand command;

    public GetScanSmartCardRequest(Context context, SmartCardGetScanResultCommand request) {
        super(context, request);
        this.command = request;
        setApi("/smartcard/getScanResult");
        setResponseClazz(GetScanResultRestResponse.class);
    }


    /**
     * Narrows the return type so callers get the scan command without a cast.
     */
    @Override
    public SmartCardGetScanResultCommand getCommand() {
        return command;
    }
}
