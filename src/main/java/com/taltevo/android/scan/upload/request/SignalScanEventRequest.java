package com.taltevo.android.scan.upload.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

/**
 * Tells the PC behind a scanned upload id what to upload (title, limits, files so far) and where
 * (content server and the user's token).
 */
public class SignalScanEventRequest extends RestRequestBase {

    public SignalScanEventRequest(Context context, UploadFileInfoCommand command) {
        super(context, command);

        setApi("/messaging/signalScanEvent");
    }
}
