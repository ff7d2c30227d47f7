package com.taltevo.android.rest.acl;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongListRestResponse;
import com.taltevo.rest.acl.ListUserRelatedPrivilegeByModuleIdCommand;

/**
 * Request: list user related privilege by module id (/acl/listUserRelatedPrivilegeByModuleId); the reply is a LongListRestResponse.
 */
public class ListUserRelatedPrivilegeByModuleIdRequest extends RestRequestBase {

    public ListUserRelatedPrivilegeByModuleIdRequest(Context context, ListUserRelatedPrivilegeByModuleIdCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // A relative path set with setApi, as in RestConfigs, unlike the pay requests that build
        // full urls.
        setApi("/acl/listUserRelatedPrivilegeByModuleId");
        setResponseClazz(LongListRestResponse.class);
    }
}
