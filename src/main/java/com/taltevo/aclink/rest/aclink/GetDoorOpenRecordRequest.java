package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetDoorOpenRecordRequest extends RestRequestBase {

    public GetDoorOpenRecordRequest(Context context, AclinkQueryLogCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDoorOpenRecord");
        // Shares QueryLogsByUserIdRestResponse with FaceRecRecordRequest, so both replies parse
        // the same way.
        setResponseClazz(QueryLogsByUserIdRestResponse.class);
    }
}
