package com.taltevo.android.rest.activity;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;

/**
 * Request: new qrcode for activity (/activity/newQRCodeForActivity); the reply is a NewQRCodeRestResponse.
 */
public class NewQRCodeForActivityRequest extends RestRequestBase {

    public NewQRCodeForActivityRequest(Context context, NewQRCodeCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/activity/newQRCodeForActivity");
        // The command type comes from the qrcode package; the reply is parsed into
        // NewQRCodeRestResponse.
        setResponseClazz(NewQRCodeRestResponse.class);
    }
}
