package com.taltevo.android.rest.module;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;

/**
 * Request: list user related category project by module id (/module/listUserRelatedCategoryProjectByModuleId); the reply is a ListUserRelatedProjectByMenuIdRestResponse.
 */
public class ListUserRelatedCategoryProjectByModuleIdRequest extends RestRequestBase {

    public ListUserRelatedCategoryProjectByModuleIdRequest(Context context, ListUserRelatedProjectByModuleCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/module/listUserRelatedCategoryProjectByModuleId");
        // The reply class is the acl ListUserRelatedProjectByMenuIdRestResponse, named by menu id,
        // though this endpoint is keyed by module id.
        setResponseClazz(ListUserRelatedProjectByMenuIdRestResponse.class);
    }
}
