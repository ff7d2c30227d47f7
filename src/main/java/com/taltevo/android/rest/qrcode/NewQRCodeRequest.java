package com.taltevo.android.rest.qrcode;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;

/**
 * Request: new qrcode (/qrcode/newQRCode); the reply is a NewQRCodeRestResponse.
 */
public class NewQRCodeRequest extends RestRequestBase {

    public NewQRCodeRequest(Context context, NewQRCodeCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/qrcode/newQRCode");
        // Both calls run from the constructor, and nothing else in this class changes the path
        // later.
        setResponseClazz(NewQRCodeRestResponse.class);
    }
}
