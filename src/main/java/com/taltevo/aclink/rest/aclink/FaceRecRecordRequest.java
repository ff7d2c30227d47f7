package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class FaceRecRecordRequest extends RestRequestBase {

    public FaceRecRecordRequest(Context context, FaceRecRecordCommand cmd) {
        super(context, cmd);
        // Replies parse as QueryLogsByUserIdRestResponse, the same class GetDoorOpenRecordRequest
        // uses.
        setApi("/aclink/faceRecRecord");
        setResponseClazz(QueryLogsByUserIdRestResponse.class);
    }
}
