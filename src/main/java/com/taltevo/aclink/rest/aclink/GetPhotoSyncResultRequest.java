package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetPhotoSyncResultRequest extends RestRequestBase {

    public GetPhotoSyncResultRequest(Context context) {
        // No command is sent; the reply holds a faceSyncStatus byte code.
        super(context);
        setApi("/aclink/getPhotoSyncResult");
        setResponseClazz(GetPhotoSyncResultRestResponse.class);
    }
}
