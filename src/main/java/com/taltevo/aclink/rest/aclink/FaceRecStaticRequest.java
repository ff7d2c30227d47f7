package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class FaceRecStaticRequest extends RestRequestBase {

    public FaceRecStaticRequest(Context context, FaceRecStaticCommand cmd) {
        super(context, cmd);
        setApi("/aclink/faceRecStatic");
        // Replies decode into GetFaceRecStatisticsRestResponse, whose payload is a
        // FaceRecStaticResponse.
        setResponseClazz(GetFaceRecStatisticsRestResponse.class);
    }
}
