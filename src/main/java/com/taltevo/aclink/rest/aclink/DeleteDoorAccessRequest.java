package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * This class takes the same AclinkDeleteByIdCommand as DeleteDoorAuthRequest. Only the API path
 * tells the two apart.
 */
public class DeleteDoorAccessRequest extends RestRequestBase {

    public DeleteDoorAccessRequest(Context context, AclinkDeleteByIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/deleteDoorAccess");
        setResponseClazz(StringRestResponse.class);
    }
}
