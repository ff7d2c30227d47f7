package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;

/**
 * Request: create (/group/create); the reply is a CreateRestResponse.
 */
public class CreateRequest extends RestRequestBase {

    public CreateRequest(Context context, CreateGroupCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/group/create");
        // The reply is parsed into the group package's CreateRestResponse, not a shared one.
        setResponseClazz(CreateRestResponse.class);
    }
}
