package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * The command type matches DeleteDoorAccessRequest. Only the API path differs, so passing the
 * wrong id deletes from the other endpoint.
 */
public class DeleteDoorAuthRequest extends RestRequestBase {

    public DeleteDoorAuthRequest(Context context, AclinkDeleteByIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/deleteDoorAuth");
        setResponseClazz(StringRestResponse.class);
    }
}
