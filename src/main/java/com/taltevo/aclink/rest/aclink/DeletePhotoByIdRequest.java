package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class DeletePhotoByIdRequest extends RestRequestBase {

    public DeletePhotoByIdRequest(Context context, DeletePhotoByIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/deletePhotoById");
        // Unlike the other delete requests, this one parses the reply as ByteRestResponse, not
        // StringRestResponse.
        setResponseClazz(ByteRestResponse.class);
    }
}
